package com.example.ithemepack;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Checks the resource link alone, so it runs on a plain Application rather than the manifest's App. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
