package pedersen.divination;

import pedersen.divination.analysis.WaveAnalysis;
import pedersen.divination.analysis.WaveAnalysisInitDTO;
import pedersen.physics.BearingOffsetRange;
import pedersen.tactics.targeting.TargetingStatistics;

/**
 * Counts visits to bearing offsets: each recorded wave adds its range of interception, widened
 * by the fuzzy factor, to a spectrum of its own.
 */
public abstract class VisitCountBase
	implements WaveAnalysis
{
	
	protected VisitCountBase(WaveAnalysisInitDTO init) {
		this.init = init;
	}
	
	public void recordWave(CombatWave wave) {
		// A wave whose range was never set would fail here with a NullPointerException.
		BearingOffsetRange range = wave.getTargetAnalysis().getRangeOfInterception();
		// Widened on each side by fuzzyFactor times the range's width.
		double margin = init.fuzzyFactor * (range.high - range.low);
		// With fuzzy factor .1, the range .30 to .42 gets a margin of .012 and adds virtualWeight
		// over .288 to .432.
		spectrum.addRange(new BearingOffsetRange(range.low - margin, range.high + margin), init.virtualWeight);
	}
	
	protected double getRelativeBearingByPopularity() {
		return spectrum.getRelativeBearingByPopularity();
	}
	
	protected void onPaint() {
		spectrum.paint(init.p);
	}
	
	protected final TargetingStatistics targetingStatistics = new TargetingStatistics();
	
	/**
	 * One spectrum per instance, so each leaf or segment aims only from the waves it recorded.
	 */
	private final SpectrumAnalysis spectrum = new SpectrumAnalysis();
	private final WaveAnalysisInitDTO init;
	
}
