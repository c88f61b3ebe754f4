package com.ts.graphics;

/* Click handler of a ButtonGraphics */
public interface IButton {
	void onClick(Graphics g);
}
