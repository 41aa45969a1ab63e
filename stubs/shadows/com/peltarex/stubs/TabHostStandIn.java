// Takes the place of Robolectric's own TabHost shadow, which looks the tab widget up in the
// activity and so finds none while the activity's layout inflates: with this empty shadow the
// framework's TabHost runs as it is, as on a device.
package com.peltarex.stubs;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class TabHostStandIn extends ShadowViewGroup {
}
