/*
 * Sprite that, on each update, hands its position data to a path modifier, shifted by fixed
 * offsets. It behaves the same as OtherPieceSprite.
 */
package com.garrerio.android.adventures4x4x2;

final class PieceSprite extends org.andengine.c.f.e
{
  final SceneLoader loader;
  private final float[] vertices;
  private final org.andengine.c.b.a.c pathModifier;
  private final float offsetX;
  private final float offsetY;

  PieceSprite(SceneLoader loader, float x, float y, org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e vertexBufferObjectManager, float[] vertices, org.andengine.c.b.a.c pathModifier, float offsetX, float offsetY)
  {
    super(x, y, texture, vertexBufferObjectManager);
    this.loader = loader;
    this.vertices = vertices;
    this.pathModifier = pathModifier;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  @Override
  protected final void a(float deltaTime) {
    super.a(deltaTime);
    // Runs after super.a so the vertices array reflects this frame before its first two entries
    // are used.
    a(this.vertices);
    // The offsets are subtracted per frame. For example, vertices 50 and 40 with offsets 5 and 5
    // give 45 and 35.
    this.pathModifier.a(this.vertices[0] - this.offsetX, this.vertices[1] - this.offsetY);
  }
}
