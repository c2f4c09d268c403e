package pedersen.tactics.targeting;

import pedersen.divination.CombatWave;

/**
 * Counts the hits and misses registered.
 */
public class TargetingStatistics {
	
	/**
	 * The wave is not looked at. Every call counts one.
	 */
	public void registerHit(CombatWave wave) {
		hits++;
	}
	
	public void registerMiss(CombatWave wave) {
		misses++;
	}
	
	/** @return hits / (hits + misses), and 0 before any shot is registered. */
	public double getSuccessRate() {
		int shots = hits + misses;
		// The cast avoids integer division. For example, 1 hit and 1 miss gives .5.
		return shots == 0 ? 0 : (double)hits / shots;
	}
	
	private int hits;
	private int misses;
	
}
