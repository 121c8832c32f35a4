/*
 * Holds a drawing as an ordered list of single-letter commands with float arguments, and replays
 * it onto an android Path or measures its bounding box. M and L take a point, O a center and
 * radius, C three points, Q two points, and Z none.
 */
package com.ixneren.common.android;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * @hide
 */
public final class PathData {
	
	public List<PathCommand> segments = new ArrayList<PathCommand>();

	private RectF bounds = null;
	
	/**
	 * Parses v from start inclusive to end exclusive, turning a bad number into
	 * IllegalArgumentException that quotes the text.
	 */
	public static float parseNumber(String v, int start, int end) {
		String s = v.substring(start, end);
		try {
		    return Float.parseFloat(s);
		} catch (NumberFormatException e) {
		    throw new IllegalArgumentException("Invalid value [" + s + "]");
		}
	}
	
	public RectF getBounds() {
		if (bounds != null) {
			return bounds;
		}
		
		// Computed once and cached. The box starts at the origin, so a lone M at (5, 5) gives (0,
		// 0, 5, 5), and the control points of C and Q count too.
		bounds = new RectF(0, 0, 0, 0);
		
		for (PathCommand cmd : segments) {
			final RectF r = bounds;
			switch(cmd.command) {
			case 'M':
			case 'L':
				r.union(cmd.values[0], cmd.values[1]);
				break;
			case 'O':
				r.union(cmd.values[0] - cmd.values[2], cmd.values[1] - cmd.values[2]);
				r.union(cmd.values[0] + cmd.values[2], cmd.values[1] + cmd.values[2]);
				break;
			case 'C':
				r.union(cmd.values[0], cmd.values[1]);
				r.union(cmd.values[2], cmd.values[3]);
				r.union(cmd.values[4], cmd.values[5]);
				break;
			case 'Q':
				r.union(cmd.values[0], cmd.values[1]);
				r.union(cmd.values[2], cmd.values[3]);
				break;
			}
		}
		
		return bounds;
	}
	
	public void toPath(Path path) {
		// Reset first so the target path holds only these segments.
		path.reset();
		for (PathCommand cmd : segments) {
			switch(cmd.command) {
			case 'M':
				path.moveTo(cmd.values[0], cmd.values[1]);
				break;
			case 'L':
				path.lineTo(cmd.values[0], cmd.values[1]);
				break;
			case 'O':
				path.addCircle(cmd.values[0], cmd.values[1], cmd.values[2], Path.Direction.CW);
				break;
			case 'C':
				path.cubicTo(cmd.values[0], cmd.values[1], cmd.values[2], cmd.values[3], cmd.values[4], cmd.values[5]);
				break;
			case 'Q':
				path.quadTo(cmd.values[0], cmd.values[1], cmd.values[2], cmd.values[3]);
				break;
			case 'Z':
				path.close();
				break;
			}
		}
	}
}
