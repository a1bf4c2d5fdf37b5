package com.example.ithemepack.widget.weather;

/**
 * Runs WeatherUtil's request building off the main thread.
 */
public class TasksRun {
    public static void call(Runnable runnable) {
        new Thread(runnable).start();
    }
}
