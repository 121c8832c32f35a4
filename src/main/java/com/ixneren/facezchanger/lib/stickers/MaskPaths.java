/*
 * Registers named mask outlines with the inherited shape registry, all set up once in a static
 * initializer when the class is first loaded. Each addShape call returns a ShapePath, and the
 * block then builds an android Path and stores it in that entry's path field. getShapePath only
 * forwards to the inherited getRandomShape, so it picks from whatever the registry holds.
 */
package com.ixneren.facezchanger.lib.stickers;

import android.graphics.Path;

import com.ixneren.common.android.background.ShapeRegistry;
import com.ixneren.common.android.background.model.ShapePath;

public final class MaskPaths extends ShapeRegistry {

	static{
		// Path coordinates are normalized to the unit square.
		addShape("rect2", 470);

		// The returned entry is kept so that its path field can be filled in once the outline
		// below is complete.
		ShapePath roundedRectPath = addShape("rrect2", 450);
		Path roundedRect = new Path();
		// Starts on the left edge, just below the top-left corner, and runs clockwise in screen
		// coordinates where y grows downward.
		roundedRect.moveTo( 0.00000000000f,  0.09375000000f);
		// Each corner is a quadratic curve whose control point is the square's corner itself,
		// giving a rounding of 0.09375 (3/32) on each side. Each straight edge therefore runs from
		// 0.09375 to 1 - 0.09375 = 0.90625.
		roundedRect.quadTo( 0.00000000000f,  0.00000000000f,  0.09375000000f,  0.00000000000f);
		roundedRect.lineTo( 0.90625000000f,  0.00000000000f);
		roundedRect.quadTo( 1.00000000000f,  0.00000000000f,  1.00000000000f,  0.09375000000f);
		roundedRect.lineTo( 1.00000000000f,  0.90625000000f);
		roundedRect.quadTo( 1.00000000000f,  1.00000000000f,  0.90625000000f,  1.00000000000f);
		roundedRect.lineTo( 0.09375000000f,  1.00000000000f);
		roundedRect.quadTo( 0.00000000000f,  1.00000000000f,  0.00000000000f,  0.90625000000f);
		// Ends at (0, 0.90625) on the left edge, so close adds the straight left side back up to
		// the start point.
		roundedRect.close();
		roundedRectPath.path = roundedRect;

		// This outline is made only of cubic curves and traces a scalloped border clockwise:
		// across the top, down the right, back along the bottom and up the left.
		ShapePath roundedCross5_1Path = addShape("circles1", 440);
		Path roundedCross5_1 = new Path();
		// The start point (0.2228, 0.0056) is also where the last cubic ends, so close adds no
		// extra segment.
		roundedCross5_1.moveTo(0.2228f, 0.005600000f);
		// Some control points fall slightly outside 0..1 (here y = -0.0027), so the curve can
		// bulge a little past the unit square.
		roundedCross5_1.cubicTo(0.2439f, -0.002700000f, 0.2681f, -0.002500000f, 0.2892f, 0.006100000f);
		// Each bump ends at a join pulled inward, here to y = 0.0467. The joins on the top edge
		// sit near x = 0.336, 0.498, 0.659 and 0.821, and the right-edge joins sit near x = 0.948.
		roundedCross5_1.cubicTo(0.3090f, 0.013700000f, 0.3250f, 0.028800000f, 0.3361f, 0.046700000f);
		roundedCross5_1.cubicTo(0.3446f, 0.034800000f, 0.3537f, 0.022900000f, 0.3664f, 0.015100000f);
		roundedCross5_1.cubicTo(0.3895f, -0.0005000000f, 0.4198f, -0.005000000f, 0.4461f, 0.004500000f);
		roundedCross5_1.cubicTo(0.4681f, 0.011500000f, 0.4859f, 0.027900000f, 0.4978f, 0.047300000f);
		roundedCross5_1.cubicTo(0.5066f, 0.032700000f, 0.5184f, 0.019900000f, 0.5334f, 0.011600000f);
		roundedCross5_1.cubicTo(0.5572f, -0.002100000f, 0.5873f, -0.004400000f, 0.6128f, 0.006400000f);
		roundedCross5_1.cubicTo(0.6325f, 0.014000000f, 0.6478f, 0.029600000f, 0.6594f, 0.046900000f);
		roundedCross5_1.cubicTo(0.6683f, 0.032600000f, 0.6799f, 0.019600000f, 0.6949f, 0.011500000f);
		roundedCross5_1.cubicTo(0.7184f, -0.001900000f, 0.7481f, -0.004500000f, 0.7732f, 0.006100000f);
		roundedCross5_1.cubicTo(0.7936f, 0.013500000f, 0.8097f, 0.029400000f, 0.8208f, 0.047700000f);
		roundedCross5_1.cubicTo(0.8257f, 0.041500000f, 0.8300f, 0.034700000f, 0.8356f, 0.029000000f);
		roundedCross5_1.cubicTo(0.8520f, 0.012500000f, 0.8749f, 0.002000000f, 0.8984f, 0.002100000f);
		roundedCross5_1.cubicTo(0.9257f, 0.001500000f, 0.9527f, 0.015000000f, 0.9693f, 0.036500000f);
		roundedCross5_1.cubicTo(0.9852f, 0.056300000f, 0.9915f, 0.082800000f, 0.9875f, 0.1077f);
		// From here the curve turns down the right edge. Each join is near x = 0.948, for example
		// y = 0.1695, 0.3335, 0.4965, 0.6602 and 0.8244.
		roundedCross5_1.cubicTo(0.9837f, 0.1328f, 0.9682f, 0.1548f, 0.9478f, 0.1695f);
		roundedCross5_1.cubicTo(0.9723f, 0.1833f, 0.99f, 0.2083f, 0.9945f, 0.2361f);
		roundedCross5_1.cubicTo(0.9968f, 0.2537f, 0.9956f, 0.2723f, 0.9880f, 0.2886f);
		roundedCross5_1.cubicTo(0.9804f, 0.3075f, 0.9655f, 0.3226f, 0.9485f, 0.3335f);
		roundedCross5_1.cubicTo(0.9693f, 0.3455f, 0.9854f, 0.3654f, 0.9918f, 0.3886f);
		roundedCross5_1.cubicTo(0.9991f, 0.4132f, 0.9959f, 0.4409f, 0.9825f, 0.4629f);
		roundedCross5_1.cubicTo(0.9749f, 0.4772f, 0.9622f, 0.4879f, 0.9486f, 0.4965f);
		roundedCross5_1.cubicTo(0.9596f, 0.5042f, 0.9706f, 0.5124f, 0.9781f, 0.5237f);
		roundedCross5_1.cubicTo(0.9952f, 0.5476f, 1.0004f, 0.5797f, 0.9910f, 0.6077f);
		roundedCross5_1.cubicTo(0.9842f, 0.6298f, 0.9684f, 0.6485f, 0.9486f, 0.6602f);
		roundedCross5_1.cubicTo(0.9638f, 0.6696f, 0.9770f, 0.6825f, 0.9850f, 0.6986f);
		roundedCross5_1.cubicTo(0.9980f, 0.7233f, 0.9992f, 0.7539f, 0.9880f, 0.7794f);
		roundedCross5_1.cubicTo(0.9800f, 0.7985f, 0.9653f, 0.8140f, 0.9476f, 0.8244f);
		roundedCross5_1.cubicTo(0.9650f, 0.8367f, 0.9788f, 0.8544f, 0.9843f, 0.8751f);
		roundedCross5_1.cubicTo(0.9917f, 0.9005f, 0.9875f, 0.9292f, 0.9724f, 0.9511f);
		roundedCross5_1.cubicTo(0.9599f, 0.9703f, 0.9396f, 0.9843f, 0.9171f, 0.9889f);
		roundedCross5_1.cubicTo(0.8979f, 0.9938f, 0.8775f, 0.9902f, 0.8596f, 0.9821f);
		roundedCross5_1.cubicTo(0.8432f, 0.9741f, 0.8300f, 0.9607f, 0.8203f, 0.9454f);
		roundedCross5_1.cubicTo(0.8108f, 0.9596f, 0.7995f, 0.9732f, 0.7842f, 0.9814f);
		roundedCross5_1.cubicTo(0.7640f, 0.9931f, 0.7392f, 0.9967f, 0.7166f, 0.9906f);
		roundedCross5_1.cubicTo(0.6918f, 0.9848f, 0.6711f, 0.9673f, 0.6583f, 0.9456f);
		roundedCross5_1.cubicTo(0.6446f, 0.9694f, 0.6208f, 0.9877f, 0.5934f, 0.9920f);
		roundedCross5_1.cubicTo(0.5740f, 0.9960f, 0.5536f, 0.9921f, 0.5360f, 0.9835f);
		roundedCross5_1.cubicTo(0.5206f, 0.9754f, 0.5078f, 0.9630f, 0.4985f, 0.9484f);
		roundedCross5_1.cubicTo(0.4970f, 0.9458f, 0.4943f, 0.9490f, 0.4936f, 0.9506f);
		roundedCross5_1.cubicTo(0.4805f, 0.9715f, 0.4588f, 0.9869f, 0.4345f, 0.9915f);
		roundedCross5_1.cubicTo(0.4124f, 0.9965f, 0.3886f, 0.9920f, 0.3692f, 0.9805f);
		roundedCross5_1.cubicTo(0.3556f, 0.9727f, 0.3451f, 0.9607f, 0.3364f, 0.9479f);
		roundedCross5_1.cubicTo(0.3359f, 0.9478f, 0.3349f, 0.9477f, 0.3344f, 0.9477f);
		roundedCross5_1.cubicTo(0.3236f, 0.9640f, 0.3089f, 0.9786f, 0.2904f, 0.9859f);
		roundedCross5_1.cubicTo(0.2690f, 0.9951f, 0.2439f, 0.9953f, 0.2224f, 0.9865f);
		roundedCross5_1.cubicTo(0.2022f, 0.9790f, 0.1860f, 0.9633f, 0.1754f, 0.9449f);
		// This is the last bottom bump, ending at the lower-left corner. The remaining curves
		// climb the left edge through joins near x = 0.047 back to the start.
		roundedCross5_1.cubicTo(0.1569f, 0.9774f, 0.1174f, 0.9974f, 0.0803f, 0.9894f);
		roundedCross5_1.cubicTo(0.0513f, 0.9841f, 0.0257f, 0.9631f, 0.0147f, 0.9358f);
		roundedCross5_1.cubicTo(0.0046f, 0.9120f, 0.0052f, 0.8838f, 0.0167f, 0.8605f);
		roundedCross5_1.cubicTo(0.0232f, 0.8464f, 0.0339f, 0.8349f, 0.0461f, 0.8255f);
		roundedCross5_1.cubicTo(0.0462f, 0.8250f, 0.0463f, 0.8240f, 0.0464f, 0.8235f);
		roundedCross5_1.cubicTo(0.0321f, 0.8145f, 0.0194f, 0.8027f, 0.0114f, 0.7877f);
		roundedCross5_1.cubicTo(0.0019f, 0.7696f, -0.0026f, 0.7486f, 0.0007f, 0.7283f);
		roundedCross5_1.cubicTo(0.0043f, 0.6999f, 0.0226f, 0.6748f, 0.0469f, 0.6603f);
		roundedCross5_1.cubicTo(0.0285f, 0.6490f, 0.0130f, 0.6322f, 0.0058f, 0.6117f);
		roundedCross5_1.cubicTo(-0.0060f, 0.5815f, -0.0004f, 0.5454f, 0.0199f, 0.5202f);
		roundedCross5_1.cubicTo(0.0271f, 0.5104f, 0.0369f, 0.5032f, 0.0469f, 0.4965f);
		roundedCross5_1.cubicTo(0.0207f, 0.4817f, 0.0028f, 0.4537f, 0.0001f, 0.4238f);
		roundedCross5_1.cubicTo(-0.0038f, 0.3879f, 0.0155f, 0.3512f, 0.0468f, 0.3333f);
		roundedCross5_1.cubicTo(0.0403f, 0.3284f, 0.0331f, 0.3243f, 0.0273f, 0.3184f);
		roundedCross5_1.cubicTo(0.0126f, 0.3031f, 0.0024f, 0.2830f, 0.0003f, 0.2617f);
		roundedCross5_1.cubicTo(-0.0044f, 0.2251f, 0.0154f, 0.1872f, 0.0477f, 0.1695f);
		roundedCross5_1.cubicTo(0.0293f, 0.1564f, 0.0148f, 0.1376f, 0.0095f, 0.1154f);
		roundedCross5_1.cubicTo(0.0027f, 0.0897f, 0.0080f, 0.0609f, 0.0239f, 0.0395f);
		roundedCross5_1.cubicTo(0.0411f, 0.0147f, 0.0717f, 0.0002f, 0.1017f, 0.0023f);
		roundedCross5_1.cubicTo(0.1317f, 0.0037f, 0.1590f, 0.0222f, 0.1741f, 0.0477f);
		roundedCross5_1.cubicTo(0.1859f, 0.0295f, 0.2021f, 0.0132f, 0.2228f, 0.0056f);
		roundedCross5_1.close();
		// The completed Path is stored only after every segment has been added, so the entry never
		// holds a partial outline.
		roundedCross5_1Path.path = roundedCross5_1;
	}

	/**
	 * Returns whatever the inherited getRandomShape yields. The shapes registered above are in
	 * place by the time this runs, because static initialization happens before the first static
	 * call.
	 */
	public static ShapePath getShapePath() {
		return getRandomShape();
	}
}
