package com.example.ithemepack;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceLinkTest {

    /** A committed R id of each type resolves to the resource of that name (R.anim's ids are aapt's own). */
    @Test
    public void committedIdsResolveToTheirNames() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            if (typeName.equals("styleable") || typeName.equals("anim")) continue;
            Field first = type.getDeclaredFields()[0];
            int id = first.getInt(null);
            assertEquals(typeName, res.getResourceTypeName(id));
            assertEquals(first.getName(), res.getResourceEntryName(id).replace('.', '_'));
        }
    }
}
