package com.ts.social;

/**
 * The player's rank on the Tidda server. Blocks, so callers run it off the UI thread.
 */
public class TiddaScore {

	public String status = "error";
	public String rank = "";

	public void getMyRank(String id, String game, int level, String period) {
		TiddaService1 service = new TiddaService1();
		service.request("rank", false, "id", id, "game", game, "level", "" + level, "period", period);
		status = service.status;
		rank = service.getValue("rank");
	}
}
