package com.garrerio.android.adventures4x4x2;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.android.vending.billing.BillingServiceStandIn;
import com.example.promo.PromoServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The host's part under Robolectric: what the device and the store give the game, and no more. */
final class Host {

	/** Registers the billing stand-in where the game binds the store's billing service. */
	static BillingServiceStandIn registerBilling() {
		BillingServiceStandIn billing = new BillingServiceStandIn(RuntimeEnvironment.getApplication());
		Intent bind = new Intent(BillingServiceStandIn.BIND_ACTION).setPackage(BillingServiceStandIn.PACKAGE);
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = BillingServiceStandIn.PACKAGE;
		info.serviceInfo.name = "InAppBillingService";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(BillingServiceStandIn.PACKAGE, "InAppBillingService"), billing);
		return billing;
	}

	/** Runs the promo server stand-in on port 443, where promo.example points. */
	static PromoServer startPromo() throws Exception {
		String folder = "stubs/com/example/promo/";
		return new PromoServer(Paths.get(folder + "codes.txt"), Paths.get(folder + "promo.p12"), "promostand".toCharArray(), 443);
	}

	/** Starts the game until the title scene is up and the purchases are restored. */
	static ActivityController<Adventures4x4Activity> start() {
		return start(Robolectric.buildActivity(Adventures4x4Activity.class));
	}

	static ActivityController<Adventures4x4Activity> start(ActivityController<Adventures4x4Activity> controller) {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		controller.setup();
		idle(() -> controller.get().sceneController != null && controller.get().sceneController.currentScene != null);
		return controller;
	}

	/** Runs the UI thread's work, background tasks included, until the condition holds or 5 s pass. */
	static boolean idle(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean())
				return true;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	/** Waits for a toast and gives its text. */
	static String toast() {
		idle(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps the middle of the scene's touch area that is of that class or carries that word. */
	static void tap(org.andengine.c.d.Scene scene, String classOrWord) {
		for (org.andengine.c.c_2 area : scene.touchAreas)
			if (area.getClass().getSimpleName().equals(classOrWord)
					|| (!area.children.isEmpty() && area.children.get(0) instanceof org.andengine.c.g.b_2
							&& ((org.andengine.c.g.b_2) area.children.get(0)).text.toString().equals(classOrWord))) {
				scene.a(new org.andengine.e.b.a_2(1), area.sceneX() + area.i() / 2, area.sceneY() + area.j() / 2);
				idle(() -> true);
				return;
			}
		throw new AssertionError("No touch area " + classOrWord + " in " + describe(scene));
	}

	/** The view under root that shows that text, or null. */
	static android.view.View find(android.view.View root, String text) {
		if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString()))
			return root;
		if (root instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				android.view.View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Clicks the view of the latest dialog that shows that text. */
	static void click(String text) {
		android.view.View view = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		if (view == null)
			throw new AssertionError("No " + text + " in the latest dialog");
		view.performClick();
		idle(() -> true);
	}

	/** The texts and touch areas of a scene, one a line. */
	static List<String> describe(org.andengine.c.d.Scene scene) {
		List<String> lines = new ArrayList<>();
		texts(scene, lines);
		for (org.andengine.c.c_2 area : scene.touchAreas)
			lines.add(String.format("touch area %s at %.0f,%.0f size %.0fx%.0f%s", area.getClass().getSimpleName(), area.sceneX(), area.sceneY(),
					area.i(), area.j(), area.shown() ? "" : " (hidden)"));
		return lines;
	}

	private static void texts(org.andengine.c.c_2 entity, List<String> lines) {
		if (entity instanceof org.andengine.c.g.b_2)
			lines.add("text \"" + ((org.andengine.c.g.b_2) entity).text.toString().replace('\n', ' ') + "\"");
		for (org.andengine.c.c_2 child : entity.children)
			texts(child, lines);
	}
}
