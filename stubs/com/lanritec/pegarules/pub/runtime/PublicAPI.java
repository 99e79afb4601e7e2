package com.lanritec.pegarules.pub.runtime;

/** Stand-in for the host platform's API, which the code only passes along. */
public interface PublicAPI {
}
