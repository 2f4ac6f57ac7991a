// Stand-in for the Cocos2d-x engine's Java side: no GL thread and no script engine.
package org.cocos2dx.lib;

public class Cocos2dxHelper {

    /** Runs the task at once on the caller's thread. */
    public static void runOnGLThread(Runnable runnable) {
        // The engine posts it to its GL thread.
        runnable.run();
    }
}
