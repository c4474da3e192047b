package app.binding2;

public final class MenuIds {
    public final static int doc_picker_menu = 2131558400;
    public final static int media_detail_menu = 2131558401;
    /**
     * This is not a compile-time constant, so readers load it at run time.
     */
    public final static int menu_dummy;
    public final static int picker_menu = 2131558412;
    public final static int select_menu = 2131558413;

    static {
        menu_dummy = 2131558403;
    }
}
