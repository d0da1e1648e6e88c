package unnamed;

/**
 * One glyph of a font strip: its left edge in the strip image and its width, which is also the
 * pen advance.
 */
public final class GlyphInfo {
	final int sourceX;
	final int width;

	/**
	 * Both fields are final, so one table can serve several strips, as SmallTextRenderer.glyphs
	 * does.
	 */
	public GlyphInfo(int sourceX, int width) {
		this.sourceX = sourceX;
		this.width = width;
	}
}
