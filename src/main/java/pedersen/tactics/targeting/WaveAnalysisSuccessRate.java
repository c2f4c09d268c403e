package pedersen.tactics.targeting;

import pedersen.divination.CombatWave;

/**
 * Each implementation decides which waves share a success rate.
 */
public interface WaveAnalysisSuccessRate {
	
	public void registerHit(CombatWave combatWave);
	
	public void registerMiss(CombatWave combatWave);
	
	/** @return Hits per registered shot, for waves like this one. */
	public double getSuccessRate(CombatWave combatWave);
	
}
