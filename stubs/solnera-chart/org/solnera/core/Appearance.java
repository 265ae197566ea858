// Stand-in for the org.solnera chart library, written for this project: colour, stroke and font of a chart element.
package org.solnera.core;

public class Appearance {

    public static class Font {
        private float size = 24f;

        public float getSize() {
            return size;
        }

        /** In px. */
        public void setSize(float size) {
            this.size = size;
        }
    }

    private final Font font = new Font();
    private int color = 0xff999999;
    private float outlineWidth = 1f;

    public Font getFont() {
        return font;
    }

    /** One colour for outline, fill and text. */
    public void setAllColors(int color) {
        this.color = color;
    }

    /** In px. */
    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    int getColor() {
        return color;
    }

    float getOutlineWidth() {
        return outlineWidth;
    }
}
