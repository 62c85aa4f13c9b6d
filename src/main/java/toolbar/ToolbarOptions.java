package toolbar;

/**
 * What a screen's tool bar shows: its title, the title's colour (a colour resource id) and the
 * back icon (a drawable resource id); 0 leaves the colour or icon unset.
 */
public class ToolbarOptions {
    public String title;
    public int titleColor;
    public int leftIcon;
}
