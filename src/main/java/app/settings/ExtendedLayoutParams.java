/*
 * Immutable holder for one element's layout values: id, size, margins, padding, gravity, size
 * bounds, visibility and enabled flags, clipping and a scale. The constructor copies each argument
 * into its final field without any checks, so every value stays exactly as given for the object's
 * lifetime.
 */
package app.settings;

public final class ExtendedLayoutParams {
   public final int id;
	public final int width;
	public final int height;
    public final int marginLeft;
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public final int gravity;
    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;

	public final boolean visible;
	public final boolean enabled;
    public final boolean clipToBounds;
	public final float  scale;

    /**
     * Parameter order differs from field order. scale sits between mrgRight and mrgBot, and
     * maxWidth comes after minHeight. Positional callers must follow this signature, not the field
     * list.
     */
    public ExtendedLayoutParams(int id, int width, int height, int marginLeft, int marginTop, int mrgRight, float scale, int mrgBot, int gravity, boolean enabled, boolean clipToBounds, int minWidth, int minHeight, int maxWidth, boolean vis, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.id = id;
        this.width 		= width;
        this.height 		= height;

		this.marginLeft 	= marginLeft;
		this.marginTop 	= marginTop;
		this.marginRight  = mrgRight;
        this.marginBottom = mrgBot;

        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;

        this.gravity    = gravity;

		this.enabled       = enabled;
		this.clipToBounds  = clipToBounds;

        this.minWidth = minWidth;
		this.maxWidth = maxWidth;

		this.minHeight = minHeight;


		this.scale = scale;
		// The parameter vis is stored as visible.
		this.visible = vis;
    }

}
