/*
 * Replaces the Leonids particle library, which no registry here serves: scales a particle from
 * initial to final between startMs and endMs of its life, and keeps the final scale after that.
 */
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.ParticleSystem;

public class ScaleModifier implements ParticleModifier {
	private final float initial;
	private final float end;
	private final long startMs;
	private final long endMs;

	public ScaleModifier(float initial, float end, long startMs, long endMs) {
		this.initial = initial;
		this.end = end;
		this.startMs = startMs;
		this.endMs = endMs;
	}

	@Override
	public void apply(ParticleSystem.Particle particle, long age) {
		// Before startMs the scale is left unchanged, unlike Leonids, which applies the initial
		// scale there.
		if (age >= startMs) {
			particle.scale = initial + (end - initial) * ParticleSystem.progress(age, startMs, endMs);
		}
	}
}
