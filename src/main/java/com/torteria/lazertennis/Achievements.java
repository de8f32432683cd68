package com.torteria.lazertennis;

import android.app.Activity;
import android.widget.Toast;

import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

public class Achievements {

	/**
	 * Entry order must match the AchievementType declaration order: the set*Achievement methods
	 * index this array and AchievementList with the enum's position (Tennisman 0 through
	 * GladiatorOfTime 10).
	 */
	private static final String[] AchievementID = {
		 "1516312", "1517622", "1518212", "1529022", "1529042", "1519362", "1519372", "1519392", "1529032", "1529092", "1529102"
	};

    private enum AchievementType
    {
    	Tennisman,
    	GreatTennisman,
    	ExcellentTennisman,
    	LazerTennisMaster,
    	PlayerfromHell,
    	Arkanoid,
    	SilverArkanoid,
    	GoldenArkanoid,
    	ArcadeGameMaster,
    	WrestlerOverTime,
    	GladiatorOfTime
    }
    
    /**
     * One flag per AchievementID entry, kept only for the life of the process. A flag is set
     * before the unlock result is known, so after a failed unlock the same achievement is not sent
     * again until the process restarts.
     */
    private static boolean[] AchievementList = new boolean[11];
	
	/**
	 * Submits this round's values to the leaderboards for the current mode. Other modes submit
	 * nothing.
	 */
	public static void setHighLider() {
		
		if(Database.gamemode == Database.gameType.Classic) {
			setClassicScoreLider();
			setClassicLevelLider();
		}
		if(Database.gamemode == Database.gameType.Arcade) {
			setArcadeScoreLider();
			setArcadeTimeLider();
		}
		// Checked for every mode and only on an exact match, so an Arcade score of 666 also
		// unlocks the Classic PlayerfromHell entry.
		if(Database.score == 666) {
			setClassicScoreAchievement(AchievementType.PlayerfromHell);
		}
	}
	
	/**
	 * The else-if chains unlock only the highest tier reached. For example, a Classic score of
	 * 3200 unlocks ExcellentTennisman but not GreatTennisman or Tennisman. Thresholds are
	 * inclusive, so 500 already counts.
	 */
	public static void setAchievement() {
		
		if(Database.gamemode == Database.gameType.Classic) {
			if(Database.score >= 6000) {
				setClassicScoreAchievement(AchievementType.LazerTennisMaster);
			}
			else if(Database.score >= 3000) {
				setClassicScoreAchievement(AchievementType.ExcellentTennisman);
			}
			else if(Database.score >= 1500) {
				setClassicScoreAchievement(AchievementType.GreatTennisman);
			}
			else if(Database.score >= 500) {
				setClassicScoreAchievement(AchievementType.Tennisman);
			}
		}
		
		if(Database.gamemode == Database.gameType.Arcade) {
			if(Database.score >= 4000) {
				setArcadeScoreAchievement(AchievementType.ArcadeGameMaster);
			}
			else if(Database.score >= 2400) {
				setArcadeScoreAchievement(AchievementType.GoldenArkanoid);
			}
			else if(Database.score >= 1200) {
				setArcadeScoreAchievement(AchievementType.SilverArkanoid);
			}
			else if(Database.score >= 500) {
				setArcadeScoreAchievement(AchievementType.Arkanoid);
			}
			
			// Time tiers are checked separately from the score tiers above, so one Arcade round
			// can unlock one score tier and one time tier.
			if(Database.AbsGameTime >= 780000) {
				setArcadeTimeAchievement(AchievementType.GladiatorOfTime);
			}
			else if(Database.AbsGameTime >= 300000) {
				setArcadeTimeAchievement(AchievementType.WrestlerOverTime);
			}
		}
	}
	
	/**
	 * Accepts only WrestlerOverTime and GladiatorOfTime. Any other value leaves ID at -1 and
	 * nothing happens.
	 */
	private static void setArcadeTimeAchievement(AchievementType ach) {
		int ID = -1;
		if(ach == AchievementType.WrestlerOverTime) {
			ID = 9;
		}
		if(ach == AchievementType.GladiatorOfTime) {
			ID = 10;
		}
		// The -1 check keeps unmapped values from indexing the arrays. The flag check keeps repeat
		// calls within one run from sending the unlock again.
		if((ID != -1) && (!AchievementList[ID])) {
			AchievementList[ID] = true;
			new Achievement(AchievementID[ID]).unlock(new Achievement.UnlockCB(){
				 
				  public void onSuccess(){
				    // Let the main activity know that it's time to update the achievements
				    // list next time it's shown to the user.
				    // Note: don't make calls to UI methods unless you're certain
				    // that the code is running in the UI thread. Use setResult()
				    // as an easy way to get this.
					  Database.activity.setResult(Activity.RESULT_OK);
				  }
				 
				  @Override
				  public void onSuccess(boolean newUnlock){}

				  @Override
				  public void onFailure(String exceptionMessage){
				    Toast.makeText(Database.activity, "Error ("+exceptionMessage+") unlocking achievement.", Toast.LENGTH_SHORT).show();
				    Database.activity.setResult(Activity.RESULT_CANCELED);
				  }
			});
		}
	}
	
	/**
	 * Accepts only the four Arcade score tiers. Anything else is ignored through ID -1.
	 */
	private static void setArcadeScoreAchievement(AchievementType ach) {
		int ID = -1;
		if(ach == AchievementType.Arkanoid) {
			ID = 5;
		}
		if(ach == AchievementType.SilverArkanoid) {
			ID = 6;
		}
		if(ach == AchievementType.GoldenArkanoid) {
			ID = 7;
		}
		if(ach == AchievementType.ArcadeGameMaster) {
			ID = 8;
		}
		if((ID != -1) && (!AchievementList[ID])) {
			AchievementList[ID] = true;
			new Achievement(AchievementID[ID]).unlock(new Achievement.UnlockCB(){
				 
				  public void onSuccess(){
				    // Let the main activity know that it's time to update the achievements
				    // list next time it's shown to the user.
				    // Note: don't make calls to UI methods unless you're certain
				    // that the code is running in the UI thread. Use setResult()
				    // as an easy way to get this.
					  Database.activity.setResult(Activity.RESULT_OK);
				  }
				 
				  @Override
				  public void onSuccess(boolean newUnlock){}

				  @Override
				  public void onFailure(String exceptionMessage){
				    Toast.makeText(Database.activity, "Error ("+exceptionMessage+") unlocking achievement.", Toast.LENGTH_SHORT).show();
				    Database.activity.setResult(Activity.RESULT_CANCELED);
				  }
			});
		}
	}

	/**
	 * Accepts the four Classic score tiers and PlayerfromHell. Anything else is ignored through ID
	 * -1.
	 */
	private static void setClassicScoreAchievement(AchievementType ach) {
		int ID = -1;
		if(ach == AchievementType.Tennisman) {
			ID = 0;
		}
		if(ach == AchievementType.GreatTennisman) {
			ID = 1;
		}
		if(ach == AchievementType.ExcellentTennisman) {
			ID = 2;
		}
		if(ach == AchievementType.LazerTennisMaster) {
			ID = 3;
		}
		if(ach == AchievementType.PlayerfromHell) {
			ID = 4;
		}
		if((ID != -1) && (!AchievementList[ID])) {
			AchievementList[ID] = true;
			new Achievement(AchievementID[ID]).unlock(new Achievement.UnlockCB(){
				 
				  public void onSuccess(){
				    // Let the main activity know that it's time to update the achievements
				    // list next time it's shown to the user.
				    // Note: don't make calls to UI methods unless you're certain
				    // that the code is running in the UI thread. Use setResult()
				    // as an easy way to get this.
					  Database.activity.setResult(Activity.RESULT_OK);
				  }
				 
				  @Override
				  public void onSuccess(boolean newUnlock){}

				  @Override
				  public void onFailure(String exceptionMessage){
				    Toast.makeText(Database.activity, "Error ("+exceptionMessage+") unlocking achievement.", Toast.LENGTH_SHORT).show();
				    Database.activity.setResult(Activity.RESULT_CANCELED);
				  }
			});
		}
	}
	
	/**
	 * Arcade score leaderboard. It is submitted on every call, whether or not the score beats an
	 * earlier one.
	 */
	private static void setArcadeScoreLider() {
		long scoreValue = Database.score;
		 Score s = new Score(scoreValue,null);
		 Leaderboard l = new Leaderboard("1076227");
		 
		 s.submitTo(l,  new Score.SubmitToCB(){
		 
		  // This will be called when the score is submitted.
		 
		  @Override
		  public void onSuccess(boolean newHighScore){
		    // Let the main activity know that it's time to update the leaderboard
		    // list next time it's shown to the user.
		    // Note: don't make calls to UI methods unless you're certain that
		    // the code is running in the UI thread. Use setResult() as an easy
		    // way to get this.
			  Database.activity.setResult(Activity.RESULT_OK);
		  }
		 
		  @Override
		  public void onFailure(String exceptionMessage){
		    Toast.makeText(Database.activity, "Error ("+exceptionMessage+") posting score.", Toast.LENGTH_SHORT).show();
		    Database.activity.setResult(Activity.RESULT_CANCELED);
		  }
		});
	}
	
	/**
	 * The Arcade time leaderboard receives AbsGameTime unchanged, in the same unit as the
	 * thresholds in setAchievement.
	 */
	private static void setArcadeTimeLider() {
		long scoreValue = Database.AbsGameTime;
		 Score s = new Score(scoreValue,null);
		 Leaderboard l = new Leaderboard("1081627");
		 
		 s.submitTo(l,  new Score.SubmitToCB(){
		 
		  // This will be called when the score is submitted.
		 
		  @Override
		  public void onSuccess(boolean newHighScore){
		    // Let the main activity know that it's time to update the leaderboard
		    // list next time it's shown to the user.
		    // Note: don't make calls to UI methods unless you're certain that
		    // the code is running in the UI thread. Use setResult() as an easy
		    // way to get this.
			  Database.activity.setResult(Activity.RESULT_OK);
		  }
		 
		  @Override
		  public void onFailure(String exceptionMessage){
		    Toast.makeText(Database.activity, "Error ("+exceptionMessage+") posting score.", Toast.LENGTH_SHORT).show();
		    Database.activity.setResult(Activity.RESULT_CANCELED);
		  }
		});
	}
	
	private static void setClassicLevelLider() {
		// The submitted value is one more than Database.level. For example, a stored level of 0 is
		// posted as 1.
		long scoreValue = Database.level + 1;
		 Score s = new Score(scoreValue,null);
		 Leaderboard l = new Leaderboard("1076157");
		 
		 s.submitTo(l,  new Score.SubmitToCB(){
		 
		  // This will be called when the score is submitted.
		 
		  @Override
		  public void onSuccess(boolean newHighScore){
		    // Let the main activity know that it's time to update the leaderboard
		    // list next time it's shown to the user.
		    // Note: don't make calls to UI methods unless you're certain that
		    // the code is running in the UI thread. Use setResult() as an easy
		    // way to get this.
			  Database.activity.setResult(Activity.RESULT_OK);
		  }
		 
		  @Override
		  public void onFailure(String exceptionMessage){
		    Toast.makeText(Database.activity, "Error ("+exceptionMessage+") posting score.", Toast.LENGTH_SHORT).show();
		    Database.activity.setResult(Activity.RESULT_CANCELED);
		  }
		});
	}
	
	private static void setClassicScoreLider() {
		long scoreValue = Database.score;
		 Score s = new Score(scoreValue,null);
		 Leaderboard l = new Leaderboard("1076147");
		 
		 s.submitTo(l,  new Score.SubmitToCB(){
		 
		  // This will be called when the score is submitted.
		 
		  @Override
		  public void onSuccess(boolean newHighScore){
		    // Let the main activity know that it's time to update the leaderboard
		    // list next time it's shown to the user.
		    // Note: don't make calls to UI methods unless you're certain that
		    // the code is running in the UI thread. Use setResult() as an easy
		    // way to get this.
			  Database.activity.setResult(Activity.RESULT_OK);
		  }
		 
		  @Override
		  public void onFailure(String exceptionMessage){
		    Toast.makeText(Database.activity, "Error ("+exceptionMessage+") posting score.", Toast.LENGTH_SHORT).show();
		    Database.activity.setResult(Activity.RESULT_CANCELED);
		  }
		});
	}

}
