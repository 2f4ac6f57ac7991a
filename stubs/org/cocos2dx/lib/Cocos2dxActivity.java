// Stand-in for the Cocos2d-x engine's Java side: no GL thread and no script engine.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** Runs the task at once on the caller's thread. */
    public void runOnGLThread(Runnable runnable) {
        // The engine queues it to the GL thread instead.
        runnable.run();
    }
}
