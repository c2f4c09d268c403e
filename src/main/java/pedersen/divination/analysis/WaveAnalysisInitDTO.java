/*
 * Carries construction settings for a wave analysis: a fuzzy factor, a virtual weight and a point,
 * each held in a final field set by the constructor.
 */
package pedersen.divination.analysis;

import java.awt.geom.Point2D;

public class WaveAnalysisInitDTO {
	
	public WaveAnalysisInitDTO(double fuzzyFactor, double virtualWeight, Point2D.Double p) {
		this.fuzzyFactor	= fuzzyFactor;
		this.virtualWeight	= virtualWeight;
		this.p				= p;
	}
	
	public final double fuzzyFactor;
	public final double virtualWeight;
	public final Point2D.Double p;
	
}
