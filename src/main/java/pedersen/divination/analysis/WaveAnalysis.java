package pedersen.divination.analysis;

import pedersen.divination.CombatWave;
import pedersen.tactics.targeting.WaveAnalysisSuccessRate;

/**
 * Both segments and leaf analyses implement this, which lets segments nest inside each other.
 */
public interface WaveAnalysis
	extends WaveAnalysisSuccessRate
{
		
    /** Allow for the storing of received wave data, for further analysis. */
    public void recordWave(CombatWave combatWave);
    
    /** What angular offset do you recommend based on your data? */
    public double getBearingOffset(CombatWave combatWave);
    
}
