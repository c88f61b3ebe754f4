/*
 * Tests Scene's touch dispatch. Buttons are added to graphicsList and drawList in order, and a
 * touch-down should click only the top-most visible button that holds the point, so a hidden
 * button is never clicked.
 */
package com.ts.graphics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	StringBuilder clicks = new StringBuilder();
	Scene scene = new Scene(null);

	ButtonGraphics button(final String name, int x, int y, int size) {
		// A square button at (x, y) with the given side length.
		ButtonGraphics b = new ButtonGraphics(x, y, size, size, null);
		b.listner = new IButton() {
			public void onClick(Graphics g) {
				clicks.append(name);
			}
		};
		scene.graphicsList.put(name, b);
		scene.drawList.add(name);
		return b;
	}

	@Test
	public void touchGoesToTopMostShownGraphicThatIsHit() {
		scene.init(200, 200);
		button("a", 0, 0, 50);
		button("b", 10, 10, 50);
		button("d", 150, 150, 10);
		button("c", 0, 0, 100).isVisible = false;

		scene.actionTouchDown(20, 20); // a, b and hidden c cover it: b is on top
		scene.actionTouchDown(5, 5); // only a and hidden c
		scene.actionTouchDown(80, 80); // only hidden c
		scene.actionTouchDown(190, 5); // nothing
		// Only the first two touches click anything: b, then a.
		assertEquals("ba", clicks.toString());
	}
}
