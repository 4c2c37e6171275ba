// Stand-in for the Unity player's activity: the engine is not rebuilt here, so a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
