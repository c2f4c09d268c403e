package pedersen.divination;

/**
 * A wave fired at the target.
 */
public class CombatWave {
	
	/**
	 * Keeps the given analysis itself, so a range set on it later shows here.
	 */
	public CombatWave(TargetAnalysis targetAnalysis) {
		this.targetAnalysis = targetAnalysis;
	}
	
	public TargetAnalysis getTargetAnalysis() {
		return targetAnalysis;
	}
	
	private final TargetAnalysis targetAnalysis;
	
}
