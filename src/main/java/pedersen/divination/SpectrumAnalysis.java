package pedersen.divination;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import pedersen.debug.DebuggableBase;
import pedersen.physics.BearingOffsetRange;

/**
 * Adds up weights over bearing offsets, and finds the most popular one.
 */
public class SpectrumAnalysis
	extends DebuggableBase
{
	
	private static final double pixelsPerRadian	= 100;
	private static final double paintHeight		= 50;
	
	/** Adds the weight over the range's offsets; a range added twice counts twice. */
	public void addRange(BearingOffsetRange range, double weight) {
		// Ranges with equal bounds are equal keys, so their weights are summed under one entry.
		weights.merge(range, weight, Double::sum);
	}
	
	/**
	 * @return The middle of the stretch of offsets that carries the greatest total weight, the
	 * lowest such stretch on a tie, and 0 when nothing has been added.
	 */
	public double getRelativeBearingByPopularity() {
		double bestWeight = 0, bestLow = 0, bestHigh = 0;
		boolean inBest = false;
		Double previous = null;
		// The edges are sorted ascending. The total weight stays constant between neighbouring
		// edges, so each stretch is weighed at its midpoint.
		for(double edge : getEdges()) {
			if(previous != null) {
				double weight = getWeight((previous + edge) / 2);
				// A stretch of equal weight right after the best one extends it. A separate
				// stretch of equal weight does not replace it, because only a strictly greater
				// weight does. So -.4 to -.2 and .2 to .4 at weight 1 each give -.3.
				if(inBest && weight == bestWeight) bestHigh = edge; else
				if(weight > bestWeight) {
					bestWeight = weight;
					bestLow = previous;
					bestHigh = edge;
					inBest = true;
				} else inBest = false;
			}
			previous = edge;
		}
		return (bestLow + bestHigh) / 2;
	}
	
	/** Draws the weight across the offsets, with p at offset 0, scaled to the greatest weight. */
	public void paint(Point2D.Double p) {
		if(graphics == null) return;
		// The greatest weight is the weight at the popular offset. With nothing added there are no
		// edges, and nothing is drawn.
		double greatest = getWeight(getRelativeBearingByPopularity());
		Double previous = null;
		for(double edge : getEdges()) {
			if(previous != null) {
				// At 100 pixels per radian, offset .3 from p.x 150 starts at x 180.
				int x = (int)(p.x + previous * pixelsPerRadian);
				int width = (int)(p.x + edge * pixelsPerRadian) - x;
				// Bars hang down from p.y. The heaviest stretch is 50 pixels tall.
				graphics.fillRect(x, (int)p.y, width, (int)(getWeight((previous + edge) / 2) / greatest * paintHeight));
			}
			previous = edge;
		}
	}
	
	// Every range end is a point where the total weight may change.
	private TreeSet<Double> getEdges() {
		TreeSet<Double> edges = new TreeSet<Double>();
		for(BearingOffsetRange range : weights.keySet()) {
			edges.add(range.low);
			edges.add(range.high);
		}
		return edges;
	}
	
	/**
	 * Both range ends count as inside.
	 */
	private double getWeight(double offset) {
		double weight = 0;
		for(Map.Entry<BearingOffsetRange, Double> entry : weights.entrySet())
			if(entry.getKey().low <= offset && offset <= entry.getKey().high)
				weight += entry.getValue();
		return weight;
	}
	
	private final Map<BearingOffsetRange, Double> weights = new HashMap<BearingOffsetRange, Double>();
	
}
