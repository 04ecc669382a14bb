package org.obsano;

/**
 * Holds app permission names as constants, so code can refer to them by field.
 */
public final class Manifest {
	public static final class permission {
		/**
		 * Permission to fetch data from map android api v2.
		 */
		public static final String MAPS_RECEIVE = "org.obsano.permission.MAPS_RECEIVE";
	}
}
