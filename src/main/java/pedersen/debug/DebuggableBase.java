package pedersen.debug;

import java.awt.Graphics2D;

/**
 * Holds the debug graphics that painting draws on. The caller hands them in, from the bot's
 * paint hook or an image; with none handed in, painting draws nothing.
 */
public abstract class DebuggableBase {
	
	/**
	 * Shared by every subclass. Passing null turns painting off again.
	 */
	public static void setGraphics(Graphics2D graphics) {
		DebuggableBase.graphics = graphics;
	}
	
	protected static Graphics2D graphics;
	
}
