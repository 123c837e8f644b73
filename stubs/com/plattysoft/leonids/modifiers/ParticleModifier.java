/*
 * Replaces the Leonids particle library, which no registry here serves: a change that a
 * particle system applies to each live particle, frame by frame.
 */
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.ParticleSystem;

/**
 * Takes the nested ParticleSystem.Particle, unlike Leonids, where Particle is a top-level class.
 */
public interface ParticleModifier {

	/** Changes the particle for the given age, in ms since it was born. */
	void apply(ParticleSystem.Particle particle, long age);
}
