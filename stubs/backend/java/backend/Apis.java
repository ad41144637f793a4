package backend;

/** Registers every part of the API. */
final class Apis {

	static void registerAll() {
		AccountApi.register();
		HomeApi.register();
		ShopApi.register();
		TgApi.register();
		ChefangApi.register();
		PayApi.register();
		InfoApi.register();
		ServiceApi.register();
		MineApi.register();
	}
}
