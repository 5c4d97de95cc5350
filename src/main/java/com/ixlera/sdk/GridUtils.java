package com.ixlera.sdk;

/**
 * Utils for grids.
 */
public class GridUtils {

    /**
     * Calculates number of columns that should fit in a view.
     * @param columnWidth width of single cell/item as pixels
     * @param containerWidth width of a grid as pixels
     * @param spacingWidth width of spacing between cells as pixels
     * @return number of columns based on given params, never 0
     */
    public static int calculateColumnCount(float columnWidth, float containerWidth, float spacingWidth) {
        // Negative spacing counts as zero; the sum is truncated to whole pixels, and if it is
        // under 1 the division below throws.
        int columnTotalSpace = (int) (columnWidth + Math.max(0, spacingWidth));
        int widthPixels = (int) containerWidth;
        // e.g. column 100, spacing 8, container 500: 500 / 108 = 4 columns.
        int spanCount = widthPixels / columnTotalSpace;
        // A container narrower than one column still gets one column.
        if (spanCount == 0) {
            spanCount += 1;
        }
        return spanCount;
    }
}
