package com.garrerio.android.adventures4x4x2;

/**
 * Builds the scenes, hands the one shown to the engine and rebuilds it when the profile changes.
 * Scene 0 is the title scene, scene 2 the game menu.
 */
public final class SceneController {

	/** How many children a scene is made ready for. */
	static final int LOOK_AHEAD_COUNT = 16;

	final Adventures4x4Activity activity;
	public BaseScene currentScene;
	public TitleScene titleScene;
	public GameMenu optionsScene;
	public ShopScene shopScene;
	public BaseScene gameScene;
	public BaseScene levelScene;
	public BaseScene statsScene;
	public BaseScene profileScene;
	public BaseScene editorScene;

	/** The scenes read the activity's targetWidth themselves; the camera's size is their view. */
	SceneController(Adventures4x4Activity activity, int targetWidth, int cameraWidth, int cameraHeight) {
		this.activity = activity;
		this.titleScene = new TitleScene(activity, cameraWidth, cameraHeight, LOOK_AHEAD_COUNT);
		this.optionsScene = new GameMenu(activity, cameraWidth, cameraHeight, LOOK_AHEAD_COUNT);
		this.shopScene = new ShopScene(activity, cameraWidth, cameraHeight, LOOK_AHEAD_COUNT);
	}

	/** Loads the scene's resources, builds it afresh and makes it the engine's current scene. */
	public void showScene(int id) {
		BaseScene scene = id == 2 ? this.optionsScene : this.titleScene;
		scene.clear();
		scene.loadResources();
		scene.createScene();
		scene.a(scene.backgroundLayer);
		this.activity.y().a(scene);
		this.currentScene = scene;
	}

	/** Reloads the profile's settings and progress and rebuilds the current scene. */
	public void refresh() {
		this.activity.loadProfileSettings();
		this.optionsScene.unlocks.reset();
		if (this.currentScene != null)
			showScene(this.currentScene == this.optionsScene ? 2 : 0);
	}
}
