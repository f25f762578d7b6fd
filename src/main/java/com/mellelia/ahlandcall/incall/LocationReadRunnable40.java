package com.mellelia.ahlandcall.incall;

class LocationReadRunnable40
    implements Runnable
{
    final LayoutReadyThread40 thread;

    LocationReadRunnable40(LayoutReadyThread40 thread)
    {
        this.thread = thread;
    }

    public void run()
    {
        // read the locations of the buttons once it is sure layout is fully loaded.
        int[] location = new int[2];
        // One array is reused for all four reads, so each pair is copied out before the next call
        // overwrites it. Values are absolute screen pixels. The activity compares slotNX with the
        // touch y and slotNY with the touch x, so slotNX takes location[1] (vertical).
        thread.handler.activity.endCallButton.getLocationOnScreen(location);
        thread.handler.activity.slot1X = location[1];
        thread.handler.activity.slot1Y = location[0];
        thread.handler.activity.dragButton.getLocationOnScreen(location);
        thread.handler.activity.dragOriginX = location[0];
        thread.handler.activity.dragOriginY = location[1];
        thread.handler.activity.keypadButton.getLocationOnScreen(location);
        thread.handler.activity.slot2X = location[1];
        thread.handler.activity.slot2Y = location[0];
        thread.handler.activity.speakerButton.getLocationOnScreen(location);
        thread.handler.activity.slot3X = location[1];
        thread.handler.activity.slot3Y = location[0];
    }
}
