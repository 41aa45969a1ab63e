package android.supports.v7.appcompat;

import com.s9launcher.pro.launcher.s9plus.R.bool;
import com.s9launcher.pro.launcher.s9plus.R.dimen;
import com.s9launcher.pro.launcher.s9plus.R.string;

/**
 * The resource names that the drawer and settings code reads through this class, each pointing
 * at the app resource of the type its caller uses.
 */
public final class R {

    public static final class style {
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = string.tab_apps;
        public static final int Base_TextAppearance_AppCompat_Menu = string.tab_widgets;
        public static final int TextAppearance_AppCompat_Title = string.menu_hidden_apps;
        public static final int TextAppearance_AppCompat_Subhead = string.menu_new_folder;
        public static final int Widget_AppCompat_Light_ActionBar = string.notice_title;
        public static final int Widget_AppCompat_ListView_DropDown = string.notice_message;
        public static final int Widget_AppCompat_ListView = string.tips_title;
        public static final int Widget_AppCompat_ListPopupWindow = string.tips_message;
        public static final int Base_Widget_AppCompat_ButtonBar = string.column;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = string.grid_size_title;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = string.ok;
        public static final int Base_V21_Theme_AppCompat_Dialog = string.cancel;
        public static final int Theme_AppCompat_Dialog = string.search_not_available;
        public static final int Widget_AppCompat_Light_ListView_DropDown = string.pref_text_size_title;
        public static final int Widget_AppCompat_SearchView = string.pref_dock_icon_size_title;
        public static final int Widget_AppCompat_PopupMenu = string.pref_dock_icon_gesture_summary;
    }

    public static final class color {
        public static final int background_floating_material_light = bool.hide_apps_large;
    }

    public static final class id {
        public static final int action_bar_spinner = dimen.drawer_guide_padding_right;
    }
}
