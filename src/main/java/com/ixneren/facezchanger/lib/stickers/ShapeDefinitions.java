/*
 * Registers spline layouts in the inherited layout registry from a static initializer, using
 * integer coordinates that lie roughly between 0 and 511. getSpline passes its argument to the
 * inherited getRandomLayout, which chooses among them.
 */
package com.ixneren.facezchanger.lib.stickers;

import com.ixneren.common.android.background.LayoutRegistry;
import com.ixneren.common.android.background.model.ControlPoints;
import com.ixneren.common.android.background.model.Spline;

public final class ShapeDefinitions extends LayoutRegistry {

	static {
		// This entry has an empty second argument and no control points.
		registerLayout(new Spline("0", ""));

		registerLayout(new Spline("rect_1", "rect",
				ControlPoints.ofSpan(256, 256)));

		registerLayout(new Spline("rect_2_h", "rect",
				ControlPoints.ofSpan(128, 128),
				ControlPoints.ofSpan(128 + 256, 128)));

		// Integer division gives 511 / 3 = 170 and 2 * 511 / 3 = 340. The two quads
		// (0,0)-(170,0)-(340,511)-(0,511) and (170,0)-(511,0)-(511,511)-(340,511) meet along the
		// slanted edge from (170,0) to (340,511).
		registerLayout(new Spline("diagonal_2_d2tb1", "diagonal",
				ControlPoints.fromPoints(0, 0, 511 / 3, 0, 2 * 511 / 3, 511, 0,
						511), ControlPoints.fromPoints(511 / 3, 0, 511, 0, 511,
						511, 2 * 511 / 3, 511)));

		registerLayout(new Spline("circle_1_c", "circle",
				ControlPoints.ofCircle(256, 256, 220)));

		// The arguments work out to (140, 372, 110) and (296, 216, 180).
		registerLayout(new Spline("circle_2_d1", "circle",
				ControlPoints.ofCircle(140, 512 - 140, 110), ControlPoints.ofCircle(256 + 40,
						216, 180)));

		// Ten points alternate between outer tips and inner corners. The tip (256, 0) is at the
		// top, and the x values mirror around 256, as in 499 and 12.
		registerLayout(new Spline("star_1_p5", "star",
				ControlPoints.fromPoints( 499, 176, 377, 295, 406, 463, 256,
						384, 105, 463, 134, 295,  12, 176, 180, 152, 256,   0,
						331, 152)));

		// The first outline has 18 points and the second has 10.
		registerLayout(new Spline("star_2_p9_p5", "star",
				ControlPoints.fromPoints(497, 288,477, 347, 475,410, 422, 442,
						  381,  489, 320, 480,  258, 489,
						217, 442,  164,410,  162,347,
						142,288,  181,240,  204,182,
						265,169,320,140,374,169,435,
						182,458,240),
				ControlPoints.fromPoints(205, 89,
						176, 141, 168, 200, 110, 190, 51,
						200, 43, 141, 14, 89, 68, 63,
						110, 20, 151, 63)));

		// The outline starts and ends at (256, 116) and passes through (256, 480) twice. Each
		// right-side x mirrors a left-side x around 256, for example 275 and 237, whose sum is
		// 512.
		registerLayout(new Spline("heart_1_c", "heart",
				ControlPoints.fromPoints(256, 116, 275, 87, 299, 62, 325, 45,
						348, 36, 369, 32, 390, 33, 409, 36, 436, 47, 455, 62,
						474, 85, 488, 114, 496, 147, 500, 175, 500, 194, 498,
						211, 488, 241, 478, 262, 461, 289, 441, 315, 422, 337,
						400, 359, 373, 386, 335, 420, 296, 451, 256, 480, 256,
						480, 216, 451, 177, 420, 139, 386, 112, 359, 90, 337,
						71, 315, 51, 289, 34, 262, 24, 241, 14, 211, 12, 194,
						12, 175, 16, 147, 24, 114, 38, 85, 57, 62, 76, 47, 103,
						36, 122, 33, 143, 32, 164, 36, 187, 45, 213, 62, 237,
						87, 256, 116)));

		// Each half runs from (256, 116) down its own side to (256, 480). Both then climb back
		// through the same zigzag points, ending at (225, 146), so the two halves share a jagged
		// crack.
		registerLayout(new Spline("heart_2_broken", "heart",
				ControlPoints.fromPoints(256, 116, 275, 87, 299, 62, 325, 45,
						348, 36, 369, 32, 390, 33, 409, 36, 436, 47, 455, 62,
						474, 85, 488, 114, 496, 147, 500, 175, 500, 194, 498,
						211, 488, 241, 478, 262, 461, 289, 441, 315, 422, 337,
						400, 359, 373, 386, 335, 420, 296, 451, 256, 480, 247,
						413, 268, 347, 234, 241, 267, 185, 225, 146),
				ControlPoints.fromPoints(256, 116, 237, 87,
						213, 62, 187, 45, 164, 36, 143, 32, 122, 33, 103, 36,
						76, 47, 57, 62, 38, 85, 24, 114, 16, 147, 12, 175, 12,
						194, 14, 211, 24, 241, 34, 262, 51, 289, 71, 315, 90,
						337, 112, 359, 139, 386, 177, 420, 216, 451, 256, 480,
						247, 413, 268, 347, 234, 241, 267, 185, 225, 146)));

	}

	/**
	 * k is passed to getRandomLayout unchanged.
	 */
	public static Spline getSpline(int k) {
		return getRandomLayout(k);
	}
}
