/*
 * Builds sea creature objects on request: createSeaCreature picks the drawable id for the
 * requested type from the list CreatureProperty fills. It loads a scaled bitmap through the
 * BitmapLoader singleton, plus a second bitmap for the touched state for some types, and passes
 * the bitmaps with the shared game panel into the matching creature constructor. The constructor
 * must run before any creation call, because it stores the panel and fills the resource list that
 * every lookup indexes. Fish are the only type whose image is chosen at random, through
 * getCreatureResourceId.
 */
package com.example.jellyfish;

import android.graphics.Bitmap;

import com.example.jellyfish.creature.Crab;
import com.example.jellyfish.creature.Dolphin;
import com.example.jellyfish.creature.Fish;
import com.example.jellyfish.creature.FlyingFish;
import com.example.jellyfish.creature.Manta;
import com.example.jellyfish.creature.Octopus;
import com.example.jellyfish.creature.Oyster;
import com.example.jellyfish.creature.PufferFish;
import com.example.jellyfish.creature.SeaCreature;
import com.example.jellyfish.creature.Seahorse;
import com.example.jellyfish.creature.Seasnake;
import com.example.jellyfish.creature.Shark;
import com.example.jellyfish.creature.Squid;
import com.example.jellyfish.creature.Starfish;
import com.example.jellyfish.creature.Submarine;
import com.example.jellyfish.creature.Turtle;
import com.example.jellyfish.creature.Whale;

public class Creature
{	
	/**
	 * Static, so every Creature instance shares one panel and the most recent constructor call
	 * wins. It stays null until a constructor runs, and each creature built afterward receives
	 * whichever panel was stored last.
	 */
	private static BaseViewPannel baseGamePannel = null;
	public Creature(BaseViewPannel gameView)
	{
		baseGamePannel = gameView;
		// Appends the full drawable list each time it runs, so constructing a second Creature adds
		// a second copy of all 30 entries. The index constants still reach the first copy, so
		// lookups keep returning the same ids.
		CreatureProperty.setSeaCreatureResource();
	}
	
	/**
	 * Returns a new creature for the given type, or null when the type has no case here or, for
	 * fish, when the looked-up id is negative. Whale, turtle, crab, shark, squid and oyster also
	 * receive a touched-state image; the other types pass null for it.
	 */
	public SeaCreature createSeaCreature(SeaCreature.SeaCreatureType creatureType)
	{
		SeaCreature seaCreature = null;
		Bitmap normalBitmap = null;
		Bitmap touchedBitmap = null;
		switch(creatureType)
		{
			case Fish: 
			{
				// Unlike the other cases, fish resolve to a drawable id here rather than indexing
				// the list inline; the negative check guards against the -1 that
				// getCreatureResourceId returns for types it has no case for.
				int resourceId = getCreatureResourceId(SeaCreature.SeaCreatureType.Fish);
				if ( resourceId >= 0)
				{
					normalBitmap = BitmapLoader.getInstance().getScalledImage(resourceId, false);
					seaCreature = new Fish(baseGamePannel,normalBitmap,null);
				}								
				break;
			}
			case Whale: 
			{
				// Each lookup goes through an index constant in CreatureProperty. For example,
				// normalResourceIdWhale is 8 and touchedResourceIdWhale is 9, which are the ninth
				// and tenth ids added to the list.
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdWhale), false);
				touchedBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.touchedResourceIdWhale), false);
				seaCreature = new Whale(baseGamePannel,normalBitmap,touchedBitmap);
				break;
			}
			
			case Turtle:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdTurtle), false);
				touchedBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.touchedResourceIdTurtle), false);
				seaCreature = new Turtle(baseGamePannel,normalBitmap,touchedBitmap);
				break;
			}
			
			case Octopus:
			{	
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdOctopus), false);								
				seaCreature = new Octopus(baseGamePannel,normalBitmap,null);
				break;
			}
				
			case Crab:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdCrab), false);
				touchedBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.touchedResourceIdCrab), false);							
				seaCreature = new Crab(baseGamePannel,normalBitmap,touchedBitmap);
				break;
			}
			
			case FlyingFish:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdFlyingFish), false);
				seaCreature = new FlyingFish(baseGamePannel,normalBitmap,null);
				break;
			}
			
			case PufferFish:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdPufferFish), false);
				seaCreature = new PufferFish(baseGamePannel,normalBitmap,null);
				break;
			}
			
			case Seasnake:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdSeasnake), false);
				seaCreature = new Seasnake(baseGamePannel,normalBitmap,null);
				break;
			}
			
			case Dolphin:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdDolphin), false);
				seaCreature = new Dolphin(baseGamePannel,normalBitmap,null);
				break;
			}
			
			case Shark:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdShark), false);
				touchedBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.touchedResourceIdShark), false);	
				seaCreature = new Shark(baseGamePannel,normalBitmap,touchedBitmap);
				break;
			}
			
			case Seahorse:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdSeahorse), false);							
				seaCreature = new Seahorse(baseGamePannel,normalBitmap,null);
				break;
			}
			
			case Squid:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdSquid), false);
				touchedBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.touchedResourceIdSquid), false);	
				seaCreature = new Squid(baseGamePannel,normalBitmap,touchedBitmap);
				break;
			}
			
			case Starfish:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdStarfish), false);							
				seaCreature = new Starfish(baseGamePannel,normalBitmap,null);
				break;
			}
			
			case Oyster:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdOyster), false);
				touchedBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.touchedResourceIdOyster), false);	
				seaCreature = new Oyster(baseGamePannel,normalBitmap,touchedBitmap);
				break;
			}
			
			case Manta:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdManta), false);							
				seaCreature = new Manta(baseGamePannel,normalBitmap,null);
				break;
			}
			
			case Submarine:
			{
				normalBitmap = BitmapLoader.getInstance().getScalledImage(CreatureProperty.SearCreaturResource.get(CreatureProperty.normalResourceIdSubmarine), false);							
				seaCreature = new Submarine(baseGamePannel,normalBitmap,null);
				break;
			}
		}
		return seaCreature;
	}
	
	/**
	 * Returns the drawable id for a type whose image varies, or -1 for any other type; Fish is the
	 * only case. For fish it draws an index from 0 to 7 inclusive, so any of the eight fish
	 * drawables can be picked; a draw of 3, for example, yields the fourth fish id.
	 */
	private int getCreatureResourceId(SeaCreature.SeaCreatureType creatureType)
	{
		int resourceId = -1;
		switch(creatureType)
		{
			case Fish: 
			{
				int rnd = GameProperty.randInt(CreatureProperty.minResourceIdFish, CreatureProperty.maxResourceIdFish);
				resourceId = CreatureProperty.SearCreaturResource.get(rnd) ;
				break;
			}
		}
		return resourceId;
	}
	
}
