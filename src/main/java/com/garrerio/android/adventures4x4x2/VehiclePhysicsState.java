/*
 * Holds the per-vehicle physics and race state: Box2D body and joints, control inputs, status
 * flags and credits. The constructors chain into the three-argument boolean form, which sets the
 * defaults.
 */
package com.garrerio.android.adventures4x4x2;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;

public final class VehiclePhysicsState
{
  /**
   * Typed with the same engine class that PieceSprite extends.
   */
  org.andengine.c.f.e sprite;
  WheelJoint wheelJoint;
  RevoluteJoint hingeJoint;
  int slot;
  int drawOrder;
  public int gearIndex;
  public float steering;
  public int brakeLevel;
  int damage;
  float elapsed;
  public String skinName;
  public float speed;
  boolean finished;
  boolean reversed;
  boolean grounded;
  boolean airborne;
  public boolean braking;
  boolean locked;
  boolean collided;
  public float throttle;
  Body body;
  /**
   * Starts at 0 unless creditsOverride is non-null.
   */
  int credits;
  String vehicleName;
  long lastUpdateTime;

  public VehiclePhysicsState(int slot, Integer creditsOverride, String skinName)
  {
    this(false, creditsOverride, skinName);
    // Assigned after the chained constructor sets slot to 0, so the given slot is the one kept.
    this.slot = slot;
  }

  public VehiclePhysicsState(Integer creditsOverride, String skinName) { this(false, creditsOverride, skinName); }

  public VehiclePhysicsState(boolean reversed, Integer creditsOverride, String skinName)
  {
    this.slot = 0;
    this.grounded = false;
    this.airborne = false;
    this.locked = false;
    this.reversed = reversed;
    this.damage = 0;
    this.collided = false;
    this.body = null;
    // The skinName argument is stored in vehicleName. No constructor assigns the public skinName
    // field, so it starts null.
    this.vehicleName = skinName;
    this.finished = false;
    this.elapsed = 0.0F;
    this.credits = 0;
    if (creditsOverride != null) {
      // Unboxes the Integer. A null override was already excluded, so credits stays 0 in that
      // case.
      this.credits = creditsOverride;
    }
    this.lastUpdateTime = 0L;
  }
}
