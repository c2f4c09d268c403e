/*
 * Supplies WaveAnalysis instances; segment classes call getInstance once for each leaf bin they
 * fill.
 */
package pedersen.divination.analysis;

public interface WaveAnalysisFactory {
	public WaveAnalysis getInstance();
}
