package com.peltarex.launcher;

/**
 * A configured drawer tab and the page of the content pane it starts at.
 */
class TabInfo {
    String tag;
    int page;
}
