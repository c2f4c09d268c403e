/*
 * Aims at the relative bearing VisitCountBase ranks most popular, calling onPaint first on each
 * request, and passes hits and misses to targetingStatistics, whose success rate ignores the wave.
 */
package pedersen.divination.analysis;

import pedersen.divination.CombatWave;
import pedersen.divination.VisitCountBase;

public class GuessFactorMostVisited
	extends VisitCountBase
{
	
	public GuessFactorMostVisited(WaveAnalysisInitDTO init) {
		super(init);
	}
	
	public double getBearingOffset(CombatWave wave) {
		super.onPaint();
		return super.getRelativeBearingByPopularity();
	}

	public void registerHit(CombatWave wave) {
		targetingStatistics.registerHit(wave);
	}
    
    public void registerMiss(CombatWave wave) {
		targetingStatistics.registerMiss(wave);
	}
    
    public double getSuccessRate(CombatWave wave) {
    	return targetingStatistics.getSuccessRate();
    }
	
}
