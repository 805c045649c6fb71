/*
 * Holds tunable creature settings as mutable statics: speeds, screen positions, rotation angles,
 * animation timings and bubble geometry, plus two lists of Android resource ids and the index
 * constants that address them. setSeaCreatureResource and setSoundResources fill the lists in a
 * fixed order. Each index constant is derived by chaining +1 from the one before it, so inserting
 * or removing an entry in either add sequence shifts every later index. The lists start empty, so
 * any get by index before the matching fill method runs throws IndexOutOfBoundsException.
 */
package com.example.jellyfish;

import com.dalranor.undersea.R;

import java.util.ArrayList;
import java.util.List;

public class CreatureProperty
{
	public static final int MAX_CREATURE_IN_BOARD = 7;
	
	/**
	 * Most horizontal speeds below are derived from this value once, at class initialization,
	 * using integer arithmetic: fish 6, dolphin 5, shark 10, seasnake and squid 7/2 = 3, and
	 * oyster and bubble vertical speed 7/4 = 1. Assigning whaleXSpeed later at run time does not
	 * update them.
	 */
	public static int whaleXSpeed = 7;
	public static int fishXSpeed= whaleXSpeed-1;  
	public static int turtleXSpeed = 6; 
	public static int crabXSpeed = whaleXSpeed;
	public static int flyingFishXSpeed = whaleXSpeed;
	public static int pufferFishXSpeed = whaleXSpeed;
	public static int seasnakeXSpeed = whaleXSpeed/2;
	public static int dolphinXSpeed = whaleXSpeed-2;
	public static int octopusXSpeed = whaleXSpeed;
	public static int squidFishXSpeed = whaleXSpeed/2;
	public static int starFishXSpeed = whaleXSpeed;
	public static int submarineXSpeed = whaleXSpeed;
	public static int sharkXSpeed = whaleXSpeed+3;
	public static int oysterXSpeed = whaleXSpeed/4;
	public static int bubbleYSpeed = whaleXSpeed/4;
	
	public static int whaleYPos = 100;
	public static int fishMinPosY = 250;
	public static int fishMaxPosY = 600;
	public static int sharkMaxPosY = 650;
	public static int dolphinMaxPosY = 600;
	public static int crabPosY = 780;
	/**
	 * Copies whaleYPos (100) at class initialization; later changes to whaleYPos are not reflected
	 * here.
	 */
	public static int  flyingFishPosY= whaleYPos ;
	public static int  seaHorsePosY= 780;
	public static int  seaHorsePosX= 890;	
	public static int oysterPosY= 715;
	public static int oysterPosX= 130;
	
	public static int bubbleMinPosY= 80;
	public static int upBgPosY = 254;
		
	public static int whaleRotationAngleOnTouch = 30;
	public static int fishXSpeedFactor = 2;
	public static float turtleXSpeedFactor = 0.66f;
	public static int crabRotationAngle =15;
	public static int flyingFishXSpeedFactor = 3;
	public static int flyingFishMinPosY =70;
	public static int seasnakeWaitTime =5;
	
	public static int seaHorseRotationAngle = 30;
	public static int seaHorseAnimationTime = 3;
	public static int sharkAnimationTime = 3;
	public static int sharkRotationAngle = 60;
	public static int oysterAnimationTime = 2;
	public static int oysterNumberOfBlinkInOneSecond = 1;
	public static int octopusTargetAlphaValue = 100;
	public static int octopusTargetAlphaInSecond = 1;
	
	public static int pufferFishBubblePosX = 169; 
	public static int pufferFishBubblePosY= 36; 
	
	public static int submarineBubblePosX = 450; 
	public static int submarineBubblePosY= 270; 
	public static int submarineXSpeedOnTouch= 3; 
		
	public static int bubbleWidth= 75; 
	public static int bubbleHeight= 75; 
	
	/**
	 * Filled by setSeaCreatureResource. Each index constant below names a position in it, so the
	 * add order there and this chain must change together.
	 */
	public static List<Integer> SearCreaturResource = new ArrayList<Integer>();
		
	public static int minResourceIdFish = 0;
	public static int maxResourceIdFish = 7;
	/**
	 * Worked chain: fish occupy 0 to 7, so whale is 8 and 9, turtle 10 and 11, octopus 12, crab 13
	 * and 14, flying fish 15, puffer 16, seasnake 17, dolphin 18, shark 19 and 20, seahorse 21,
	 * squid 22 and 23, starfish 24, oyster 25 and 26, manta 27, submarine 28 and bubble 29. These
	 * positions match the 30 adds in setSeaCreatureResource.
	 */
	public static int normalResourceIdWhale = maxResourceIdFish +1;
	public static int touchedResourceIdWhale = normalResourceIdWhale +1;
	public static int normalResourceIdTurtle = touchedResourceIdWhale +1;
	public static int touchedResourceIdTurtle = normalResourceIdTurtle +1;
	public static int normalResourceIdOctopus = touchedResourceIdTurtle +1;	
	public static int normalResourceIdCrab = normalResourceIdOctopus +1;
	public static int touchedResourceIdCrab= normalResourceIdCrab +1;
	public static int normalResourceIdFlyingFish = touchedResourceIdCrab + 1;
	public static int normalResourceIdPufferFish = normalResourceIdFlyingFish + 1;
	public static int normalResourceIdSeasnake = normalResourceIdPufferFish + 1;
	public static int normalResourceIdDolphin = normalResourceIdSeasnake + 1;
	public static int normalResourceIdShark = normalResourceIdDolphin + 1;
	public static int touchedResourceIdShark = normalResourceIdShark + 1;
	public static int normalResourceIdSeahorse = touchedResourceIdShark + 1;
	public static int normalResourceIdSquid = normalResourceIdSeahorse + 1;
	public static int touchedResourceIdSquid = normalResourceIdSquid + 1;	
	public static int normalResourceIdStarfish = touchedResourceIdSquid + 1;
	public static int normalResourceIdOyster = normalResourceIdStarfish + 1;
	public static int touchedResourceIdOyster = normalResourceIdOyster + 1;
	public static int normalResourceIdManta = touchedResourceIdOyster + 1;
	public static int normalResourceIdSubmarine = normalResourceIdManta + 1;
	public static int normalResourceIdBubble = normalResourceIdSubmarine + 1;
	
	/**
	 * Filled by setSoundResources. The sound index constants below run from 0 to 17 and must
	 * follow the same order as its 18 adds; for example, sharkSound is 12, the thirteenth add.
	 */
	public static List<Integer> SearCreaturSound = new ArrayList<Integer>();
	
	public static int bubbleSound=0;
	public static int crabSound= bubbleSound+1;
	public static int dolphinSound= crabSound+1;
	public static int fishesSound = dolphinSound+1;
	public static int flyingfishSound= fishesSound +1;
	public static int mantaraySound = flyingfishSound +1;
	public static int octopusSound = mantaraySound +1;
	public static int oysterSound =octopusSound +1;
	public static int puffer1Sound= oysterSound +1;
	public static int puffer2Sound= puffer1Sound +1;
	public static int seahorseSound= puffer2Sound+1; 
	public static int seasnakeSound = seahorseSound + 1;
	public static int sharkSound = seasnakeSound + 1;
	public static int squidSound = sharkSound + 1;
	public static int starfishSound= squidSound +1;
	public static int submarineSound =starfishSound +1;
	public static int turtleSound =submarineSound +1;
	public static int whaleSound =turtleSound +1;

	/**
	 * Per-instance reference dimensions read by the two percentage helpers at the end of the
	 * class.
	 */
	private int virtual_width = 1280;
	private int virtual_height=800;

	/**
	 * Appends rather than replaces, so calling it again grows the list with duplicate entries
	 * after the first 30. The index constants always address the first set.
	 */
	public static void setSeaCreatureResource()
	{
		SearCreaturResource.add(R.drawable.fish1);
		SearCreaturResource.add(R.drawable.fish2);
		SearCreaturResource.add(R.drawable.fish3);
		SearCreaturResource.add(R.drawable.fish4);
		SearCreaturResource.add(R.drawable.fish5);
		SearCreaturResource.add(R.drawable.fish6);
		SearCreaturResource.add(R.drawable.fish7);
		SearCreaturResource.add(R.drawable.fish8);
		SearCreaturResource.add(R.drawable.whale1);
		SearCreaturResource.add(R.drawable.whale2);
		SearCreaturResource.add(R.drawable.turtle);
		SearCreaturResource.add(R.drawable.turtlebubble);
		SearCreaturResource.add(R.drawable.jellyfish);
		SearCreaturResource.add(R.drawable.crab);
		SearCreaturResource.add(R.drawable.crab1);
		SearCreaturResource.add(R.drawable.flyingfish);
		SearCreaturResource.add(R.drawable.puffer);
		SearCreaturResource.add(R.drawable.seasnake);
		SearCreaturResource.add(R.drawable.dolphin);
		SearCreaturResource.add(R.drawable.shark1);
		SearCreaturResource.add(R.drawable.shark2);
		SearCreaturResource.add(R.drawable.seahorse);
		SearCreaturResource.add(R.drawable.squid);
		SearCreaturResource.add(R.drawable.ink);
		SearCreaturResource.add(R.drawable.starfish1);
		SearCreaturResource.add(R.drawable.clam1);
		SearCreaturResource.add(R.drawable.clam2);
		SearCreaturResource.add(R.drawable.manta);
		SearCreaturResource.add(R.drawable.submarine);
		SearCreaturResource.add(R.drawable.bubble);
	}
		
	/**
	 * Appends the 18 sound ids in the order the sound index constants expect. As with the drawable
	 * fill, repeated calls append duplicates after index 17.
	 */
	public static void setSoundResources()
	{
		SearCreaturSound.add(R.raw.bubbles);
		SearCreaturSound.add(R.raw.crab);
		SearCreaturSound.add(R.raw.dolphin);
		SearCreaturSound.add(R.raw.fishes);
		SearCreaturSound.add(R.raw.flyingfish);
		SearCreaturSound.add(R.raw.mantaray);
		SearCreaturSound.add(R.raw.octopus);
		SearCreaturSound.add(R.raw.oyster);
		SearCreaturSound.add(R.raw.puffer1);
		SearCreaturSound.add(R.raw.puffer2);
		SearCreaturSound.add(R.raw.seahorse);
		SearCreaturSound.add(R.raw.seasnake);
		SearCreaturSound.add(R.raw.shark);
		SearCreaturSound.add(R.raw.squid);
		SearCreaturSound.add(R.raw.starfish);
		SearCreaturSound.add(R.raw.submarine);
		SearCreaturSound.add(R.raw.tutle);
		SearCreaturSound.add(R.raw.whale);
		
	}
	
	/**
	 * Converts a percentage of the 1280-pixel reference width to pixels with integer division. For
	 * example, 25 gives 320, and 33 gives 422 (42240/100 truncated).
	 */
	private int getScalledX (int scalePersent)
	{
		return (virtual_width *scalePersent)/100;
	}
	/**
	 * Applies the same conversion to the 800-pixel reference height; for example, 50 gives 400.
	 */
	private int getScalledY (int scalePersent)
	{
		return (virtual_height *scalePersent)/100;
	}	
}
