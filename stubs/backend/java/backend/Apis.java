package backend;

/** Registers every part of the API. */
final class Apis {

	static void registerAll() {
		AccountApi.register();
	}
}
