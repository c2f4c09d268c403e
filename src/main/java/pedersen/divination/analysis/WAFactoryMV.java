/*
 * Hands out a new GuessFactorMostVisited on each getInstance call, all built from the one init
 * object.
 */
package pedersen.divination.analysis;

public class WAFactoryMV
	implements WaveAnalysisFactory
{
	public WAFactoryMV(WaveAnalysisInitDTO init) {
		this.init = init;
	}
	public WaveAnalysis getInstance() {
		return new GuessFactorMostVisited(init);
	}
	private final WaveAnalysisInitDTO init;
}
