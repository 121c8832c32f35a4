/*
 * Keeps a grid of control points laid over a bitmap, spaced cellSize apart, for drag-based
 * warping. dragPoint moves the grid point nearest a drag, together with two rings of neighbours,
 * while keeping the outer frame fixed. getChangedRect reports the cell-aligned area whose points
 * have moved. warpBitmap turns the displacements inside such an area into a GridWarpFilter and
 * applies it. resetPoints puts every point back in its rest position.
 */
package com.ixneren.facezchanger.lib;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.ixneren.common.geometry.FloatPoint;
import com.ixneren.common.geometry.MathUtils;
import com.ixneren.common.android.image.Grid;
import com.ixneren.common.android.image.GridWarpFilter;

public final class WarpGrid {
	FloatPoint[][] points;
	int width;
	int height;
	int cellSize;	
	int columns;
	int rows;

	
	WarpGrid(int width, int height, int cellSize) {
		this.width = width;
		this.height = height;
		this.cellSize = cellSize;
		
		// One extra point covers the far edge. For example, width 100 with cellSize 30 gives
		// ceil(3.33) + 1 = 5 columns, at x = 0, 30, 60, 90 and 120. The last one lies past the
		// image edge.
		this.columns = (int) Math.ceil((float)width / cellSize) + 1;
		this.rows = (int) Math.ceil((float)height / cellSize) + 1;
		points = new FloatPoint[columns][rows];
		resetPoints();
	}
	
	/**
	 * The rest position of point (x, y) is (x * cellSize, y * cellSize). getChangedRect and
	 * warpBitmap measure every displacement against this.
	 */
	final void resetPoints() {
		for(int x=0;x<columns;x++) {
			final int transformX = x * cellSize;
			for(int y=0;y<rows;y++) {
				int transformY = y * cellSize;		
				points[x][y] = new FloatPoint(transformX, transformY);
			}
		}		
	}
	
	final void dragPoint(float fromX, float fromY, float toX, float toY) {
		// Snaps to the nearest grid point. For example, with cellSize 20, fromX 47 gives
		// round(2.35) = 2.
		int px = Math.round(fromX / cellSize);
		int py = Math.round(fromY / cellSize);
		
		// Border points are swapped for their inner neighbour, so the outer frame of the grid
		// never moves.
		if (px == 0) {
			px = 1;
		} else if (px == columns - 1) {
			px--;
		}
		
		if (py == 0) {
			py = 1;
		} else if (py == rows - 1) {
			py--;
		}
		
		final float shiftFactor = 0.30f;
		final float maxShift = 0.9f * cellSize;		
		
		// Only 30% of the drag is applied, and the result is capped at 0.9 cell. For example, with
		// cellSize 20, a drag of 100 gives 30, which is clamped to 18.
		float dx = (toX - fromX) * shiftFactor;
		float dy = (toY - fromY) * shiftFactor;
		
		float dx1 = MathUtils.clamp(dx, -maxShift, maxShift);
		float dy1 = MathUtils.clamp(dy, -maxShift, maxShift);
		
		points[px][py].x += dx1;
		points[px][py].y += dy1;	
		// Points stay inside the image even when their rest position lies past its edge.
		points[px][py].x = MathUtils.clamp(points[px][py].x, 0, width-1);
		points[px][py].y = MathUtils.clamp(points[px][py].y, 0, height-1);

		float dx2 = dx1 * 0.7f;
		float dy2 = dy1 * 0.7f;
		
		// These are the eight direct neighbours. Each gets 70% of the shift, so 18 becomes 12.6.
		int[] x2 = new int[] {-1, -1, 0, 1, 1, 1, 0, -1};
		int[] y2 = new int[] {0, -1, -1, -1, 0, 1, 1, 1};
		
		for(int i=0; i < 8; i++) {
			int xi = x2[i] + px;
			int yi = y2[i] + py;
			// Neighbours on the outer frame are skipped, which keeps the border fixed.
			if (xi > 0 && xi < columns - 1 && yi > 0 && yi < rows - 1) {
				points[xi][yi].x += dx2;
				points[xi][yi].y += dy2;
				points[xi][yi].x = MathUtils.clamp(points[xi][yi].x, 0, width-1);
				points[xi][yi].y = MathUtils.clamp(points[xi][yi].y, 0, height-1);				
			}
		}

		float dx3 = dx1 * 0.25f;
		float dy3 = dy1 * 0.25f;
		
		// This is the 16-point ring two steps out. It gets 25% of the shift, so 18 becomes 4.5,
		// giving a falloff away from the dragged point.
		int[] x3 = new int[] {-2, -2, -2, -1, 0, 1, 2, 2, 2,  2,  2,  1, 0, -1, -2, -2};
		int[] y3 = new int[] {0, -1, -2, -2, -2, -2, -2, -1, 0, 1, 2, 2, 2,  2,  2,  1};
		
		for(int i=0; i < 16; i++) {
			int xi = x3[i] + px;
			int yi = y3[i] + py;
			
			if (xi > 0 && xi < columns - 1 && yi > 0 && yi < rows - 1) {
				points[xi][yi].x += dx3;
				points[xi][yi].y += dy3;
				
				points[xi][yi].x = MathUtils.clamp(points[xi][yi].x, 0, width-1);
				points[xi][yi].y = MathUtils.clamp(points[xi][yi].y, 0, height-1);								
			}
		}
	}
	
	final Rect getChangedRect() {
		int left = -1;
		int top = -1;
		// Scans columns from the left and, inside each column, rows from the top. The first moved
		// point sets left and top one cell before it. top therefore comes from the leftmost
		// changed column only.
		for(int x=1;left<0 && x<columns-1;x++) {
			final int transformX = x * cellSize;
			for(int y=1;y<rows;y++) {
				int transformY = y * cellSize;				
				if((points[x][y].x != transformX) || (points[x][y].y != transformY)) {
					left = (x - 1) * cellSize; 
					top = (y - 1) * cellSize;
					break;
				}
			}
		}
		// No moved point means nothing to redraw, so null is returned.
		if(left == -1) {
			return null;
		}
		int right = -1;
		int bottom = -1;		
		// A mirror scan from the right and bottom. The first moved point sets right and bottom one
		// cell past it, so the rect includes the unmoved cells around the changed points.
		for(int x=columns-2;right<0 && x>0;x--) {
			final int transformX = x * cellSize;
			for(int y=rows-2;y>=0;y--) {
				int transformY = y * cellSize;				
				if((points[x][y].x != transformX) || (points[x][y].y != transformY)) {
					right = (x + 1) * cellSize; 
					bottom = (y + 1) * cellSize;
					break;
				}
			}
		}
		return new Rect(left, top, right, bottom);
	}
	
	/**
	 * Expects a non-null, cell-aligned rect such as getChangedRect returns. For example, left 40
	 * with cellSize 20 gives columnOffset 2.
	 */
	final Bitmap warpBitmap(Bitmap bitmap, Rect rect) {
		int localRows = rect.height() / cellSize;
		int localColumns = rect.width() / cellSize;
		int columnOffset = Math.round(rect.left / cellSize);
		int rowOffset = Math.round(rect.top / cellSize);
		
		// The source grid stays at zero offsets. Only warpGrid receives displacements.
		Grid source = new Grid(localRows + 1, localColumns + 1, bitmap.getWidth(), bitmap.getHeight());
		Grid warpGrid = new Grid(localRows + 1, localColumns + 1, bitmap.getWidth(), bitmap.getHeight());
		
		// Only interior local points are copied. The edges of the rect keep zero displacement, so
		// the warp fades out to the rect's border.
		for(int x=1;x<localColumns;x++) {
			int x_val = cellSize * (x + columnOffset);
			for(int y=1; y<localRows; y++) {
				int y_val = cellSize * (y + rowOffset);
				FloatPoint p = points[x+columnOffset][y+rowOffset];
				float dx = p.x - x_val;
				float dy = p.y - y_val;

				if (dx != 0 || dy != 0) {
					float val = p.x - x_val;
					// Indexing uses the Grid's own height field together with the local x and y.
					int k = y * warpGrid.height + x;
					warpGrid.xs[k] += val;
					
					val = p.y - y_val;
					warpGrid.ys[k] += val;					
				}
			}
		}

		// The filter is applied to the whole bitmap passed in, with the grids sized to the
		// bitmap's full width and height.
		return new GridWarpFilter(source, warpGrid).filter(bitmap);
	}
}
