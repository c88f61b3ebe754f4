package com.ts.graphics;

/* Gives a GraphicsView its scene (halloween's activity sets itself as GraphicsView.iGrView) */
public interface IGraphicsView {
	Scene getMainScene();
}
