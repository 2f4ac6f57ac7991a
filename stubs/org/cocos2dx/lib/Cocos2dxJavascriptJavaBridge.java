// Stand-in for the Cocos2d-x engine's Java side: no GL thread and no script engine.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    /** Every script handed to evalString, in order, so a run can see what reached the game. */
    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String script) {
        // The engine runs the script; here it is only printed and kept.
        System.out.println("evalString: " + script);
        scripts.add(script);
    }
}
