/*
 * Records each wave's interception range into four flat arrays of sets, one per axis: lateral
 * velocity, closing velocity and the two wall distances. On request, it merges the four sets
 * matching a wave into a fresh SpectrumAnalysis painted at the injected point. The only state is
 * these sets, filled by recordWave and read by getSpectrumAnalysis and description, so analyses
 * reflect only the waves recorded before the call.
 */
package pedersen.divination.segmentation;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pedersen.debug.DebuggableBase;
import pedersen.divination.CombatWave;
import pedersen.divination.SpectrumAnalysis;
import pedersen.divination.TargetAnalysis;
import pedersen.physics.BearingOffsetRange;
import pedersen.util.Constraints;
import pedersen.util.Scalar;

/**
 * Record each wave fired into a series of respective bins, one per axis.
 * Then, create a SpectrumAnalysis covering the union of the bins that
 * match a given wave, instead of a chain of nested segments.
 */
public class TreelessSegmentation
    extends DebuggableBase
{

    // ***** Segmentation Axes *****
	
	private static final int velocityScalarDivisions	= 7;
	/**
	 * These counts size both the bin arrays and the scalars that map values to indices, so the two
	 * stay in step.
	 */
	private static final int wallDistanceDivisions		= 5;
	
    // ***** Construction *****
	
    public TreelessSegmentation(Point2D.Double p) {
    	// arrays initialized when fields initialized
    	// sets initialized in constructor
    	for(int i = 0; i < lateralVelocity.length; i++)
    		lateralVelocity[i] = new HashSet<BearingOffsetRange>();
    	for(int i = 0; i < closingVelocity.length; i++)
    		closingVelocity[i] = new HashSet<BearingOffsetRange>();
    	for(int i = 0; i < posWallDistance.length; i++)
    		posWallDistance[i] = new HashSet<BearingOffsetRange>();
    	for(int i = 0; i < negWallDistance.length; i++)
    		negWallDistance[i] = new HashSet<BearingOffsetRange>();
    	// Kept only to paint each SpectrumAnalysis built by getSpectrumAnalysis.
    	this.p = p;
    }
    
    // ***** Composite Analytical Access *****

    /**
     * Create a SpectrumAnalysis specific to a given CombatWave.
     * @return SpectrumAnalysis specific to the state of the wave.
     */
    public SpectrumAnalysis getSpectrumAnalysis(CombatWave wave) {
 
        TargetAnalysis ta   = wave.getTargetAnalysis();
        
        // A List, not a Set, so a range stored under several matching axes is added once per axis:
        // a range matching all four of this wave's bins counts with weight 4, and one matching
        // only the lateral bin with weight 1. With nothing recorded, the list is empty and the
        // analysis is painted with no ranges.
        List<BearingOffsetRange> ranges = new ArrayList<BearingOffsetRange>();
        ranges.addAll(lateralVelocity[getLateralVelocityIndex(ta.originalLateralVelocity)]);
        ranges.addAll(closingVelocity[getClosingVelocityIndex(ta.originalClosingVelocity)]);
        ranges.addAll(posWallDistance[getPosWallDistanceIndex(ta.originalPosDistanceToWall)]);
        ranges.addAll(negWallDistance[getNegWallDistanceIndex(ta.originalNegDistanceToWall)]);

        // Built anew on every call; nothing is cached between waves.
        SpectrumAnalysis analysis = new SpectrumAnalysis();
        for(BearingOffsetRange range : ranges)
        	analysis.addRange(range, 1);
        analysis.paint(p);
        return analysis;
    }
    
    // ***** Wave Analytical Storage *****
    
    public void recordWave(CombatWave wave) {
    	TargetAnalysis ta = wave.getTargetAnalysis();
        // The same range object goes into allWaves and into one set per axis, and a set ignores a
        // range equal to one it already holds.
        BearingOffsetRange range = ta.getRangeOfInterception();
        allWaves.add(range);
        lateralVelocity[getLateralVelocityIndex(ta.originalLateralVelocity)].add(range); 
        closingVelocity[getClosingVelocityIndex(ta.originalClosingVelocity)].add(range);
        posWallDistance[getPosWallDistanceIndex(ta.originalPosDistanceToWall)].add(range);
        negWallDistance[getNegWallDistanceIndex(ta.originalNegDistanceToWall)].add(range);
    }
    
    /**
     * The scalar's index is truncated to int and clamped to 0..6, so a value outside the scalar's
     * span falls into an end bin rather than indexing past the array.
     */
    private int getLateralVelocityIndex(double v) { 
    	return Constraints.limitValue(0, (int)scalarVelocity.getIndexByValue(v), lateralVelocity.length - 1);
    }
    private int getClosingVelocityIndex(double v) {
    	return Constraints.limitValue(0, (int)scalarVelocity.getIndexByValue(v), closingVelocity.length - 1);
    }
    /**
     * Wall distances get the same clamp into 0..4.
     */
    private int getPosWallDistanceIndex(double d) {
    	return Constraints.limitValue(0, (int)scalarWallDistance.getIndexByValue(d), posWallDistance.length - 1);
    }
    private int getNegWallDistanceIndex(double d) {
    	return Constraints.limitValue(0, (int)scalarWallDistance.getIndexByValue(d), negWallDistance.length - 1);
    }
    
    // ***** Metadata *****
    
    public String description() {
    	// todo:  The bins should describe their "edges".
    	StringBuilder buffer = new StringBuilder();
    	// Each line gives a bin's index, the scalar value for that index and how many distinct
    	// ranges the bin holds.
    	for(int i = 0; i < lateralVelocity.length; i++)
    		buffer.append("\nlateralVelocity[ " + i + " ] (" + scalarVelocity.getValueByIndex(i) + "): " + lateralVelocity[i].size());
    	for(int i = 0; i < closingVelocity.length; i++)
    		buffer.append("\nclosingVelocity[ " + i + " ] (" + scalarVelocity.getValueByIndex(i) + "): " + closingVelocity[i].size());
    	for(int i = 0; i < posWallDistance.length; i++)
    		buffer.append("\nposWallDistance[ " + i + " ] (" + scalarWallDistance.getValueByIndex(i) + "): " + posWallDistance[i].size());
    	for(int i = 0; i < negWallDistance.length; i++)
    		buffer.append("\nnegWallDistance[ " + i + " ] (" + scalarWallDistance.getValueByIndex(i) + "): " + negWallDistance[i].size());
    	return buffer.toString();
    }
    
    // ***** Content *****

    // Every recorded range, regardless of bin
    private HashSet<BearingOffsetRange> allWaves = new HashSet<BearingOffsetRange>();

    // Recorded ranges, binned per segmentation axis
	
    private Set<BearingOffsetRange>[] lateralVelocity	= BearingOffsetRange.getArrayOfSets(velocityScalarDivisions);
	/**
	 * Both velocity axes share the seven-way split and scalarVelocity, and both wall axes share
	 * five divisions and scalarWallDistance, so indices computed for one axis are valid for its
	 * twin.
	 */
	private Set<BearingOffsetRange>[] closingVelocity	= BearingOffsetRange.getArrayOfSets(velocityScalarDivisions);
	private Set<BearingOffsetRange>[] posWallDistance	= BearingOffsetRange.getArrayOfSets(wallDistanceDivisions);
	private Set<BearingOffsetRange>[] negWallDistance	= BearingOffsetRange.getArrayOfSets(wallDistanceDivisions);

	// Map axis values to bin indices and back
    private Scalar scalarVelocity		= new Scalar.ScalarSigned(velocityScalarDivisions, 1);
    private Scalar scalarWallDistance	= new Scalar.ScalarUnsigned(wallDistanceDivisions, 400);
    
    // ***** Injected Content *****
    
    private final Point2D.Double p;
}
