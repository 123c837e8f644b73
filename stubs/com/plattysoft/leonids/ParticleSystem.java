/*
 * Replaces the Leonids particle library, which no registry here serves. A particle system emits
 * one drawable's bitmap as particles from the centre of a view, then moves, turns, scales and
 * fades them on a view laid over the activity's window content, frame by frame on the main
 * thread, until the activity goes.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
	private static final long FRAME_MS = 16;

	/** A live particle: how it was born, and where and how it draws now. */
	public static class Particle {
		public float scale;
		public float alpha;
		final long birth;
		final float startX, startY, speedX, speedY, startRotation;
		float x, y, rotation;

		Particle(long birth, float startX, float startY, float speedX, float speedY, float startRotation) {
			this.birth = birth;
			this.startX = startX;
			this.startY = startY;
			this.speedX = speedX;
			this.speedY = speedY;
			this.startRotation = startRotation;
		}
	}

	private final Activity activity;
	private final int maxParticles;
	private final Bitmap bitmap;
	private final long timeToLive;
	private final Random random = new Random();
	private final List<Particle> particles = new ArrayList<Particle>();
	private final List<ParticleModifier> modifiers = new ArrayList<ParticleModifier>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Matrix matrix = new Matrix();
	private float speedMin, speedMax, minAngle, maxAngle;
	private float rotationSpeed, minRotation, maxRotation;
	private float accelerationX, accelerationY;
	private long fadeOut;

	public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
		this.activity = activity;
		this.maxParticles = maxParticles;
		this.bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableRedId);
		this.timeToLive = timeToLive;
	}

	/** Speeds in px per ms; angles in degrees, 0 to the right and 90 down, in either order. */
	public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
		// Speeds are taken as px per ms with no density scaling, unlike Leonids, which reads them
		// as dp and converts them to px.
		this.speedMin = speedMin;
		this.speedMax = speedMax;
		this.minAngle = Math.min(minAngle, maxAngle);
		this.maxAngle = Math.max(minAngle, maxAngle);
		return this;
	}

	/** Degrees per second. */
	public ParticleSystem setRotationSpeed(float rotationSpeed) {
		this.rotationSpeed = rotationSpeed;
		return this;
	}

	public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
		this.minRotation = minAngle;
		this.maxRotation = maxAngle;
		return this;
	}

	/** Px per ms², in the direction of angle. */
	public ParticleSystem setAcceleration(float acceleration, int angle) {
		accelerationX = (float) (acceleration * Math.cos(Math.toRadians(angle)));
		accelerationY = (float) (acceleration * Math.sin(Math.toRadians(angle)));
		return this;
	}

	/** Alpha falls to 0 over the last milliseconds of each particle's life. */
	public ParticleSystem setFadeOut(long milliseconds) {
		this.fadeOut = milliseconds;
		return this;
	}

	public ParticleSystem addModifier(ParticleModifier modifier) {
		modifiers.add(modifier);
		return this;
	}

	/** How far age has gone from start to end, from 0 to 1. */
	public static float progress(long age, long start, long end) {
		return end <= start ? 1f : Math.min(1f, (age - start) / (float) (end - start));
	}

	/** From now on, emits particlesPerSecond particles a second from the emitter's centre. */
	public void emit(final View emitter, final int particlesPerSecond) {
		final View overlay = new View(activity) {
			@Override
			protected void onDraw(Canvas canvas) {
				for (Particle particle : particles) {
					matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
					matrix.postScale(particle.scale, particle.scale);
					matrix.postRotate(particle.rotation);
					matrix.postTranslate(particle.x, particle.y);
					paint.setAlpha((int) Math.max(0, Math.min(255, particle.alpha)));
					canvas.drawBitmap(bitmap, matrix, paint);
				}
			}
		};
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay);
		final long start = SystemClock.uptimeMillis();
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			private long emitted;

			@Override
			public void run() {
				// Frames stop only when the activity is destroyed; this class has no call to stop
				// emitting, unlike Leonids, which has stopEmitting and cancel.
				if (activity.isDestroyed()) {
					return;
				}
				long now = SystemClock.uptimeMillis();
				for (Iterator<Particle> it = particles.iterator(); it.hasNext();) {
					if (now - it.next().birth >= timeToLive) {
						it.remove();
					}
				}
				for (long due = (now - start) * particlesPerSecond / 1000; emitted < due; emitted++) {
					if (particles.size() < maxParticles) {
						particles.add(born(emitter, overlay, now));
					}
				}
				for (Particle particle : particles) {
					move(particle, now - particle.birth);
				}
				overlay.invalidate();
				handler.postDelayed(this, FRAME_MS);
			}
		});
	}

	private Particle born(View emitter, View overlay, long now) {
		int[] from = new int[2];
		int[] to = new int[2];
		emitter.getLocationInWindow(from);
		overlay.getLocationInWindow(to);
		double angle = Math.toRadians(between(minAngle, maxAngle));
		float speed = between(speedMin, speedMax);
		return new Particle(now, from[0] - to[0] + emitter.getWidth() / 2f,
				from[1] - to[1] + emitter.getHeight() / 2f, (float) (speed * Math.cos(angle)),
				(float) (speed * Math.sin(angle)), between(minRotation, maxRotation));
	}

	private void move(Particle particle, long age) {
		particle.x = particle.startX + particle.speedX * age + accelerationX * age * age / 2;
		particle.y = particle.startY + particle.speedY * age + accelerationY * age * age / 2;
		particle.rotation = particle.startRotation + rotationSpeed * age / 1000;
		particle.scale = 1f;
		particle.alpha = 255f;
		for (ParticleModifier modifier : modifiers) {
			modifier.apply(particle, age);
		}
		if (timeToLive - age < fadeOut) {
			particle.alpha = particle.alpha * (timeToLive - age) / fadeOut;
		}
	}

	private float between(float min, float max) {
		return min + random.nextFloat() * (max - min);
	}
}
