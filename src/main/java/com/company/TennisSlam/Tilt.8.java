package com.company.TennisSlam;

import android.hardware.SensorListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.PlayerListener;

public class Tilt extends GameCanvas implements PlayerListener, Runnable, SensorListener {

	public static int options;
	public static int security_pos,announcement_pos,announcement_frame;
	public int current_advert;
	public static final String scores[]={"00","15","30","40","AD"};

	public int streaker_image_id,security_image_id;
	public int board_numbers_id;
	public int game_won_image_id;
	public int scoreboard_image_id;
	public int player_image_blue_id,player_image_shadow_id;
	public int racquet_image_id;
	public int player_image_red_id,player_image_red_eyes_id;
	public int player_dust_id;
	public int ball_image_id;
	public int[] billboard_image_ids;
	public int[] court_image_ids;
	public int[] swing_button_id;
	public int swing_button_frame;
	public int ace_ball_image_id;public int ball_hit_image_id,ball_hit_effect_frame;
	public int ball_shadow_image_id;
	public int great_shot_announcement_id;
	public int mega_rally_announcement_id;
	public int ace_announcement_id;
	public int you_win_announcement_id;
	public int you_lose_announcement_id;
	public int[] game_number_announcements;
	public byte game_score=0,set_score=0,match_score=0;
	public int grand_slam_score=0;
	public int[] high_scores={0,0,0};
	public int game_type=1;//0,1 or 2
	public byte ball_bounces;
	public byte times_hit;
	public int announcement_offset;
	public int announcement_number;
	public int menu_current_selected_item;
	public int[] menu_data;
	public int[][] menu_cache;
	public int ticker;
	public short[][][] anim_data;
	public int[] animation_state;
	public int[] next_anim;
	public int[] frames_til_blink;
	public int[] ball_pos16;
	public int[] ball_pos_screen;
	public int[] ball_trajectory10;
	public int[] hit_pos_screen;
	public int[] human_pos_screen;
	public int[] cpu_pos_screen;
	public int[] dust_pos_screen;
	public int[] players_pos16;
	public int[] players_target16;
	public int ball_speed16;
	public int bonus_speed16;
	public int cumulative_gravity_effect;
	public boolean cpu_swung;
	public int ball_target_x16=0,ball_target_y16=0;
	public boolean swinging=false;
	
	public void menuAdjustCurrentSelectedItem(int delta,int slot_flags,boolean wrap)
		{
		int i,offset=menu_current_selected_item,count=menu_data[0],x;
		x=delta>0?1:-1;
		do
			{
			// Adding count before the modulo keeps the offset non-negative when stepping back from
			// 0. With count=5, offset 0 and x=-1 gives 4.
			offset=(offset+x+count)%count;
			// Only items whose flags match slot_flags count toward delta; others are stepped over.
			// Without wrap the loop also stops at the first or last item, leaving the selection
			// unchanged if no match is reached.
			if ((menu_data[(i=menuItemIndex(offset))+0]&slot_flags)!=0)
				if ((delta-=x)==0)
					{
					menu_current_selected_item=offset;
					return;
					}
			}
		while (wrap&&offset!=menu_current_selected_item||!wrap&&(offset!=0)&&(offset!=count-1));
		}
	
	public int menuGetSoftkeyIndex(boolean fwrd)
		{
		// Items follow a three-int header, and the low byte of each item's first int is its
		// length, so this walks item by item. A softkey is the item with zero in the top byte of
		// its first int.
		for (int i=3;i<menu_data.length;i+=menu_data[i+0]&255)
			{
			if (((menu_data[i+0]&0xff000000)==0) && (menu_data[i+2]==(fwrd?1:0))) return i;
			}
		return -1;
		}
	
	public void menuInjectItem(int menu_id,int elem_id,int[] item)
		{
		int[] old=menu_cache[menu_id];
		// Stores the item's length in its low byte so later walks can step over it. This assumes
		// the type and icon bits leave that byte clear.
		item[0]|=item.length;
		menu_cache[menu_id]=new int[old.length+item.length];
		System.arraycopy(old,0,menu_cache[menu_id],0,3);
		menu_cache[menu_id][0]++;
		int index=3,old_index=3;
		// The count has already been incremented, so the loop covers every old item plus the new
		// one, placing the new item at position elem_id.
		for (int i=0;i<menu_cache[menu_id][0];++i)
			{
			if (i!=elem_id)
				{
				int item_length=old[old_index+0]&255;
				for (int j=0;j<item_length;++j)
					{
					menu_cache[menu_id][index++]=old[old_index++];
					}
				}
				else for (int j=0;j<item.length;++j)
					{
					menu_cache[menu_id][index++]=item[j];
					}
			}
		}
	
	public void menuRemoveItem(int menu_id,int elem_id)
		{
		int[] old=menu_cache[menu_id];
		// The new array is shorter by the removed item's length, which is read from the low byte
		// of its first int.
		menu_cache[menu_id]=new int[old.length-(old[menuItemIndex(menu_id,elem_id)+0]&255)];
		System.arraycopy(old,0,menu_cache[menu_id],0,3);
		menu_cache[menu_id][0]--;
		int index=3,old_index=3,item_length;
		for (int i=0;i<old[0];++i)
			{
			item_length=old[old_index+0]&255;
			if (i!=elem_id)
				{
				for (int j=0;j<item_length;++j)
					{
					menu_cache[menu_id][index++]=old[old_index++];
					}
				}
				else old_index+=item_length;
			}
		}
	
	public int[] menuItemHeader(int icon_id)
		{
		int[] item={0x1000000,icon_id,-1};
		return item;
		}
	
	public int[] menuItemText(int text_id)
		{
		int[] item={0x2000000,text_id,-1};
		return item;
		}
	
	public int[] menuItemButton(int text_id,int icon_id,int action_id)
		{
		int[] item={0x3000000|icon_id,text_id,-1,action_id};
		return item;
		}
	
	public int[] menuItemSoftkey(int text_id,boolean fwrd,int action_id)
		{
		int[] item={0,text_id,fwrd?1:0,action_id};
		return item;
		}

	public void playSound(int audio_id,int thread_id,int loops)
		{
		if ((options&1)>0) _FuSeD_mThD_1_playSound(audio_id,thread_id,loops);
		}
	
	public void resetGameScores()
		{
		game_score=0;
		set_score=0;
		match_score=0;
		grand_slam_score=0;
		}

	public void ingameRender(Graphics g)
		{
		drawImageID(g,scoreboard_image_id,0,0,0,0,Graphics.LEFT|Graphics.TOP);
		drawImageID(g,court_image_ids[game_type],0,0,0,480,Graphics.LEFT|Graphics.BOTTOM);
		drawImageID(g,billboard_image_ids[current_advert],0,0,0,125,Graphics.LEFT|Graphics.TOP);
		drawImageID(g,swing_button_id[game_type],swing_button_frame,0,320,480,Graphics.RIGHT|Graphics.BOTTOM);
		setFont(g,board_numbers_id);
		for (int i=0;i<=game_type;i++)
			{
			// The high nibble of set_score is one side's games won and the low nibble is the
			// other's. Lamps are lit for each game won, and there are game_type+1 lamps.
			drawImageID(g,game_won_image_id,i<((set_score&0xf0)>>4)?1:0,0,195+(i*6),65,Graphics.LEFT|Graphics.TOP);
			drawImageID(g,game_won_image_id,i<(set_score&0xf)?1:0,0,195+(i*6),95,Graphics.LEFT|Graphics.TOP);
			}
		// The same nibble split applies to game_score, and each nibble indexes scores, so each
		// nibble must stay within 0 to 4.
		drawString(g,scores[(game_score&0xf0)>>4],270,49,Graphics.LEFT|Graphics.TOP,14);
		drawString(g,scores[game_score&0xf],270,79,Graphics.LEFT|Graphics.TOP,14);
		drawString(g,String.valueOf(high_scores[game_type]),152,29,Graphics.RIGHT|Graphics.TOP,14);
		drawString(g,String.valueOf(grand_slam_score),152,63,Graphics.RIGHT|Graphics.TOP,14);
		drawImageID(g,ball_shadow_image_id,0,0,ball_pos_screen[0],ball_pos_screen[3],Graphics.HCENTER|Graphics.VCENTER);
		drawPlayer(g,cpu_pos_screen[0],cpu_pos_screen[1],2);
		// During announcement 4 this player is drawn after the streaker and security sprites, so
		// it appears on top of them.
		if (announcement_number!=4) drawPlayer(g,cpu_pos_screen[2],cpu_pos_screen[3],3);
		if (bonus_speed16>0)
			{
			drawImageID(g,ace_ball_image_id,ticker%3,0,ball_pos_screen[0],ball_pos_screen[1],Graphics.HCENTER|Graphics.VCENTER);
			}
		else
			{
			drawImageID(g,ball_image_id,ball_trajectory10[1]==0?0:(ticker>>1)%3,0,ball_pos_screen[0],ball_pos_screen[1],Graphics.HCENTER|Graphics.VCENTER);
			}
		if (ball_hit_effect_frame<5) drawImageID(g,ball_hit_image_id,ball_hit_effect_frame,0,hit_pos_screen[0],hit_pos_screen[1],Graphics.HCENTER|Graphics.VCENTER);
		drawPlayer(g,human_pos_screen[0],human_pos_screen[1],0);
		drawPlayer(g,human_pos_screen[2],human_pos_screen[3],1);
		switch (announcement_number)
			{
			case 1:
				drawImageID(g,great_shot_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case 2:
				drawImageID(g,mega_rally_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case 3:
				drawImageID(g,ace_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case 4:
				// announcement_pos and security_pos pack x in their high 16 bits and y in their
				// low 16 bits. The streaker's shadow takes its y from security_pos.
				drawImageID(g,player_image_shadow_id,0,0,(announcement_pos&0xffff0000)>>16,security_pos&0xffff,Graphics.HCENTER|Graphics.VCENTER);
				// announcement_frame packs the anim index in its top byte, the anim frame in the
				// next byte down and the sprite frame in its low byte. The anim's y offset is
				// multiplied by 3 to make the bob larger.
				drawImageID(g,streaker_image_id,announcement_frame&0xff,0,(announcement_pos&0xffff0000)>>16,(announcement_pos&0xffff)+anim_data[(announcement_frame&0xff000000)>>24][(announcement_frame&0xff00)>>8][3]*3,Graphics.HCENTER|Graphics.BOTTOM);
				drawImageID(g,player_image_shadow_id,0,0,(security_pos&0xffff0000)>>16,security_pos&0xffff,Graphics.HCENTER|Graphics.VCENTER);
				drawImageID(g,security_image_id,0,0,(security_pos&0xffff0000)>>16,(security_pos&0xffff)+anim_data[(announcement_frame&0xff000000)>>24][(announcement_frame&0xff00)>>8][3]*3,Graphics.HCENTER|Graphics.BOTTOM);
				drawPlayer(g,cpu_pos_screen[2],cpu_pos_screen[3],3);
				break;
			case 5:
				drawImageID(g,you_win_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case 6:
				drawImageID(g,you_lose_announcement_id,0,0,160,240,Graphics.HCENTER|Graphics.VCENTER);
				break;
			case 7:
				int n=((set_score&0xf0)>>4)+(set_score&0xf);
				// When the games played equal twice the game type the last game has been reached,
				// so image 4 is used.
				if (n==(game_type<<1)) n=4;
				drawImageID(g,game_number_announcements[n],0,0,announcement_offset,248,Graphics.HCENTER|Graphics.TOP);
				break;
			}
		}

	public void drawPlayer(Graphics g, int x, int y, int player)
		{
		// animation_state packs the frame index in its high 16 bits and the anim number in its low
		// byte. A negative frame, left after the decrement in swingAtBall, is clamped to 0.
		int anim_frame=animation_state[player]>>16;
		int anim=animation_state[player]&0xff;
		if (anim_frame<0) anim_frame=0;
		int dx=anim_data[anim][anim_frame][2];
		int dy=anim_data[anim][anim_frame][3];
		int sprite_frame=anim_data[anim][anim_frame][0];
		// For players 0 and 1 the racquet is drawn before the body, so it sits behind it; for
		// players 2 and 3 it is drawn last.
		if (player<2) drawImageID(g,racquet_image_id,anim_data[anim][anim_frame][1],0,x+anim_data[anim][anim_frame][4],y+anim_data[anim][anim_frame][5],Graphics.HCENTER|Graphics.VCENTER);
		drawImageID(g,player_image_shadow_id,0,0,x+dx,y,Graphics.HCENTER|Graphics.VCENTER);
		if (dust_pos_screen[player*3+2]<6) drawImageID(g,player_dust_id,dust_pos_screen[player*3+2],0, dust_pos_screen[player*3],dust_pos_screen[player*3+1],Graphics.HCENTER|Graphics.VCENTER);
		drawImageID(g,player>=2?player_image_red_id:player_image_blue_id,sprite_frame,0,x+dx,y+dy,Graphics.HCENTER|Graphics.BOTTOM);
		if (player>=2)
			{
			if (frames_til_blink[player-2]<3) drawImageID(g,player_image_red_eyes_id,sprite_frame,0,x+dx,y+dy,Graphics.HCENTER|Graphics.BOTTOM);
			drawImageID(g,racquet_image_id,anim_data[anim][anim_frame][1],0,x+anim_data[anim][anim_frame][4],y+anim_data[anim][anim_frame][5],Graphics.HCENTER|Graphics.VCENTER);
			}
		}

	public boolean swingAtBall(int player,boolean service)
		{
		int bpy,p_x,p_y;
		int xa,ya;
		int max_distance,ref;
		
		boolean ret;
		
		ret=false;
		
		p_x=players_pos16[player*2];
		p_y=players_pos16[player*2+1];
		
		// A ball already moving away from this player's side can't be hit.
		if (((ball_trajectory10[1]^p_y)<0) && (ball_trajectory10[1]!=0)) return false;
		
		// Shifts the reach test's reference point 1024 units toward the net for players on the
		// positive side.
		if (p_y>0)	p_y-=1024;
		
		xa=ball_pos16[0]-p_x;
		ya=ball_pos16[1]-p_y;

		// Start the swing animation before the hit.
		
		ref=animation_state[player]&0xf;
		// Adding 8 selects the mirrored version of an anim, for a ball on the player's negative-x
		// side.
		if (((animation_state[player]&0xff)==1)||((animation_state[player]&0xff)==9))
			{
			animation_state[player]=3;
			next_anim[player]=6;
			
			if (xa<0) {animation_state[player]+=8;next_anim[player]+=8;}
			}
		
		// Ball out to the side: dive for it and kick up dust.
		
		if ((ya<6002) && (ya >-6002) && (((xa<9100)&&(xa>3526))||((xa>-9100)&&(xa<-3526))))
			{
			animation_state[player]=5;
			if (player<2)
				{
				dust_pos_screen[player*3]=human_pos_screen[player*2];
				dust_pos_screen[player*3+1]=human_pos_screen[player*2+1];
				}
				else
				{
				dust_pos_screen[player*3]=cpu_pos_screen[(player-2)*2];
				dust_pos_screen[player*3+1]=cpu_pos_screen[(player-2)*2+1];
				}		
			dust_pos_screen[player*3+2]=0;
			next_anim[player]=6;
					
			if (xa<0) {animation_state[player]+=8;next_anim[player]+=8;}
			}
		
		// Subtracting 65536 decrements the frame field held in the high 16 bits.
		animation_state[player]-=65536;

		// Can player hit it back?
		
		if ((ya<6002) && (ya >-6002) && ((xa<7506) && (xa > -7506)))
			{
			if (p_y<0)
				{
				bpy=17644;
				if (service)
					{
					bpy=14844;
					ball_target_x16=random(9000);
					if (p_x>0) ball_target_x16=-ball_target_x16;
					}
					else
					{
					ball_target_x16=random(22686)-11343;
					xa=ball_target_x16-p_x;
					// Limits how far sideways the shot may go, scaling the distance from the
					// player to the side line (plus or minus 11343) by the y distance to the
					// target line over the y distance to the far end.
					max_distance=(ball_target_x16>p_x?((11343-p_x)*(17644-p_y))/(32767-p_y):-(((-11343)-p_x)*(17644-p_y))/(32767-p_y));
					if (max_distance>18000) max_distance=18000;
					if (xa>0)
						{
				        if (xa>max_distance)
				        	{
				        	ball_target_x16=(p_x+max_distance);}
						}
						else
						{
				        if ((-xa)>max_distance)
				        	{
				        	ball_target_x16=(p_x-max_distance);}
						}
					}
				}
				else
				{
				bpy=-17644;				
				if (service)
					{
					bpy=-17644;
					ball_target_x16=random(11343);
					if (p_x>0) ball_target_x16=-ball_target_x16;
					}
					else
					{
					// CPU return aims sideways in proportion to how far the ball is ahead of or
					// behind the player: ya=6002 gives x=15122, and the sign follows the side the
					// ball is on.
					if (xa<0) ball_target_x16=(-ya)*15122/6002;
						else ball_target_x16=ya*15122/6002;
					ball_target_x16+=random(1024)-512;
					}
				}
				
				// Adds up to 256 units of random depth either side of the target line.
				ball_target_y16=bpy-256+random(512);
				
				ball_trajectory10[0]=ball_target_x16-ball_pos16[0];
				ball_trajectory10[1]=ball_target_y16-ball_pos16[1];
				
				int front,back;
				
				if (ball_pos16[1]>0)
					{
					front=0;back=1;
					if (players_pos16[1]>players_pos16[3])
						{
						front=1;back=0;
						}
					
					players_target16[back*2]=0;
					players_target16[back*2+1]=32767;
					
					if (players_pos16[back*2]<players_pos16[front*2])
						players_target16[front*2]=9000;
						else
						players_target16[front*2]=-9000;
						
					players_target16[front*2+1]=13233;		// net in front
					
					front=3;back=2;
					if (players_pos16[5]>players_pos16[7])
						{
						front=2;back=3;
						}
						players_target16[back*2]=ball_target_x16+(ball_trajectory10[0]/2);
						players_target16[back*2+1]=-31927;					// back line
						if (service) players_target16[front*2]=players_pos16[front*2];
						else players_target16[front*2]=ball_target_x16;
						players_target16[front*2+1]=-17644;
					}
					else
					{
					front=3;back=2;
					if (players_pos16[5]>players_pos16[7])
						{
						front=2;back=3;
						}
					
					players_target16[back*2]=0;
					players_target16[back*2+1]=-31927;					// back line
					
					if (players_pos16[back*2]<players_pos16[front*2])
						players_target16[front*2]=9000;
						else
						players_target16[front*2]=-9000;
						
					players_target16[front*2+1]=-17644;
					
					front=0;back=1;
					if (players_pos16[1]>players_pos16[3])
						{
						front=1;back=0;
						}
						players_target16[back*2]=ball_target_x16+(ball_trajectory10[0]/2);
						players_target16[back*2+1]=32767;
						if (service) players_target16[front*2]=players_pos16[front*2];
						else players_target16[front*2]=ball_target_x16;
						players_target16[front*2+1]=17644;
					}

				
				// Halving both components keeps the ratio of x to y while keeping each within the
				// 16-bit range before normalize.
				if ((ball_trajectory10[0]>32767)||(ball_trajectory10[1]>32767)||(ball_trajectory10[0]<-32767)||(ball_trajectory10[1]<-32767))
					{
					ball_trajectory10[0]>>=1;
					ball_trajectory10[1]>>=1;
					}
				normalize(ball_trajectory10,10);
				
				// An ace bonus speed applies only to a human serve struck above a height of 6820;
				// any other hit clears it.
				if (service&&(player<2)&&(ball_pos16[2]>6820))
					{
					bonus_speed16=2500;
					}
	
				if (!service) bonus_speed16=0;
				
				// Ticks until the ball reaches its target, used to pick its vertical speed.
					
				int steps;
				
				// Steps to cover the remaining y distance at the current per-tick y speed, so the
				// ball arrives at ball_target_y16. Dividing by zero here would throw; it relies on
				// the y component of the normalized trajectory and the speed sum being non-zero.
				steps=(ball_target_y16-ball_pos16[1])/(((ball_speed16+bonus_speed16)*ball_trajectory10[1])>>10);
				if (steps<0) steps=-steps;
				
				// Sum of a 42-per-tick gravity increment over steps ticks: with steps=10,
				// ref=9*10*42/2=1890. The vertical speed below is chosen so the ball lands at the
				// target after that many ticks.
				ref=(steps-1)*steps*42/2;
				
				ball_trajectory10[2]=(ref-ball_pos16[2])/steps;

				cumulative_gravity_effect = 0;
				
				ball_bounces=0;
				
				if (player<2)
					{
					swinging=true;
					grand_slam_score+=50;
					if (grand_slam_score>high_scores[game_type]) high_scores[game_type]=grand_slam_score;
					}

				// Players idling in anim 1 are switched to 6, and every player queues 6 next.
				for (ref=0;ref<4;ref++)
					{
					if (animation_state[ref]==1) animation_state[ref]=6;
					next_anim[ref]=6;
					}
				hit_pos_screen[0]=ball_pos_screen[0];
				hit_pos_screen[1]=ball_pos_screen[1];
				// Frame -1 is presumably advanced to 0 before drawing; the effect is drawn only
				// while its frame is below 5.
				ball_hit_effect_frame=-1;
				times_hit++;
				
				if ((options&1)>0) playTone();

				cpu_swung=false;
				
				ret=true;
				
			}
		

		return ret;
		}
	

}
