/*
 * Prints where each path given as an argument was downloaded from, then opens a small window
 * painted with the system accent colour, using gray when none can be read. Finally it subscribes
 * that window so its background follows later accent changes.
 */
import com.sun.jna.Native;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import javax.swing.JFrame;

import org.drasaria.platformtools.PlatformAccent;
import org.drasaria.platformtools.PlatformFileReferer;

public class Example {
	public static void main(String[] args) throws IOException {
		for (var file : args) {
			System.out.println(file + " was downloaded from " + PlatformFileReferer.INSTANCE.getFileReferer(new File(file)));
		}

		var frame = new JFrame("Accent");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(240, 120);
		frame.setVisible(true);

		var accent = PlatformAccent.INSTANCE.getAccent(() -> Color.GRAY);
		frame.getContentPane().setBackground(accent);
		System.out.println("Accent colour: " + accent);

		// Native.getWindowID needs a displayable window, so this must run after setVisible above
		// has created the native peer.
		PlatformAccent.INSTANCE.subscribeToChanges(Native.getWindowID(frame), frame.getContentPane()::setBackground);
	}
}
