/*
 * Gathers menu resource ids as int constants. Some are literal values and some are copied from the
 * app's R.menu class.
 */
package app.binding2;

public final class MenuIds {
    public final static int doc_picker_menu = 2131558400;
    public final static int media_detail_menu = 2131558401;
    public final static int menu_dummy;
    public final static int menu_help = com.jalritor.driver.R.menu.menu_help;
    public final static int menu_live_tasks = com.jalritor.driver.R.menu.menu_live_tasks;
    public final static int menu_refer = com.jalritor.driver.R.menu.menu_refer;
    public final static int menu_wallet = com.jalritor.driver.R.menu.menu_wallet;
    public final static int picker_menu = 2131558412;
    public final static int select_menu = 2131558413;

    static {
        // Assigning it here makes it a non-constant field, so other classes read it at run time
        // rather than inlining it.
        menu_dummy = 2131558403;
    }
}
